package model;

/**
 * Asks open pages to close; each page checks the code. 1: real-name pages, 2: login pages,
 * 3: release pages, 4: withdraw pages.
 */
public class ActivityCloseEvent {
    public final int code;

    public ActivityCloseEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }
}
