package model;

/**
 * One field of an IM group to update.
 */
public class GroupField {
}
