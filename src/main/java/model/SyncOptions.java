package model;

/**
 * Options of an IM sync call.
 */
public class SyncOptions {
}
