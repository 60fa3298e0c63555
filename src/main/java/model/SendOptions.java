package model;

/**
 * Options of an IM send call.
 */
public class SendOptions {
}
