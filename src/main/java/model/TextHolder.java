/*
 * A mutable holder for one string, which may be null, reachable through the public field or
 * through the getter and setter.
 */
package model;

public class TextHolder {
    public String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
}
