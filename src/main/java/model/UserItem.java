package model;

/**
 * A user in the IM API's typing and friend lists.
 */
public class UserItem {
}
