/*
 * Empty interface marked so its parameters default to non-null.
 */
package app.nullability;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullByDefaultMarker { }
