package model;

/**
 * A member's or group's details as the IM chat callbacks hand them on.
 */
public class UserDetail {
}
