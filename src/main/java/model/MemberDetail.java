package model;

/**
 * An IM group member as the group API reports it.
 */
public class MemberDetail {
}
