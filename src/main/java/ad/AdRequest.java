package ad;

/**
 * One call started or joined through AdService.
 */
public class AdRequest {

    /**
     * Receives the events of one call.
     */
    public interface AdCallback {
    }
}
