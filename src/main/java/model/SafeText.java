/*
 * An immutable string wrapper whose getValueOrEmpty returns an empty string in place of a stored
 * null.
 */
package model;

public class SafeText {
    public final String value;

    public SafeText(String value) {
        this.value = value;
    }

    public String getValueOrEmpty() {
        return value == null ? "" : value;
    }
}
