package md;

/**
 * Stand-in for the HTTP-DNS SDK's exception base class, known in the first commit only by its
 * minified name (md.a_2); no package registry serves that SDK. It holds what its subclass
 * (dns.DnsNotOwnException) hands it: the error and a fixed description.
 */
public class a_2 extends Exception {
    public a_2(String error, String description) {
        super(error + ": " + description);
    }
}
