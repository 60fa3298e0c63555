package model;

/**
 * Posted when a request finds the login token expired; the open chat page closes on it.
 */
public class ConversationRefreshEvent {
}
