package callback;

/**
 * Receives the customer-service link and its type ("wework", "browser" or "qrcode"); both are
 * empty strings when the link could not be fetched.
 */
public interface CustomerServiceCallback {
    void onResult(String link, String type);
}
