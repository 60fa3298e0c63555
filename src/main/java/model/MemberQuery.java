package model;

/**
 * The filter of an IM group member list query.
 */
public class MemberQuery {
}
