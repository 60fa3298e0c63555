package model;

/**
 * The filter of an IM group list query.
 */
public class GroupQuery {
}
