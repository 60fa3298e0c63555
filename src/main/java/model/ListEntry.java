package model;

/**
 * An entry of the IM SDK's log list.
 */
public class ListEntry {
}
