/*
 * An empty type whose annotation makes parameters default to non-null.
 */
package nullness;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonnullByDefault {}
