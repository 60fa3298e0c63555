package model;

/**
 * The read state filter of an IM history query.
 */
public class ReadState {
}
