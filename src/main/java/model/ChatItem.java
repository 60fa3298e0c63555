package model;

/**
 * A conversation summary handed to IM session listeners.
 */
public class ChatItem {
}
