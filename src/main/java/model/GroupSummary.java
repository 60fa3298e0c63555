package model;

/**
 * An IM group as the group API reports it.
 */
public class GroupSummary {
}
