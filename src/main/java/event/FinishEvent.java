package event;

/**
 * Posted when the update download is over, so the download progress page closes.
 */
public class FinishEvent {
}
