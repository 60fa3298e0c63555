package item;

/**
 * The call of an IM conversation as the call API reports it.
 */
public class AdItem {
}
