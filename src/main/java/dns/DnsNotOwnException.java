/*
 * Exception built from a caller message plus the fixed text "dns not own", both passed to its
 * superclass.
 */
package dns;

import md.a_2;

public class DnsNotOwnException extends a_2 {
    public DnsNotOwnException(String error) {
        super(error, "dns not own");
    }
}
