/*
 * A mutable pair of a text and an int kind. The constants name kinds 1 to 3, but the constructor
 * and setKind accept any int without checking it against them.
 */
package model;

public class TypedItem<T> {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;

    public String text;
    public int kind;

    public TypedItem(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getKind() {
        return kind;
    }
    public void setText(String text) {
        this.text = text;
    }
    public void setKind(int kind) {
        this.kind = kind;
    }
}
