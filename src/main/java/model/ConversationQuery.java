package model;

/**
 * The filter of an IM conversation query.
 */
public class ConversationQuery {
}
