package model;

/**
 * An IM group notice.
 */
public class Notice {
}
