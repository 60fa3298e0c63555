package ad;

/**
 * The options of a call started through AdService.
 */
public class AdOptions {

    /**
     * The media of a call.
     */
    public enum AdFormat {
    }
}
