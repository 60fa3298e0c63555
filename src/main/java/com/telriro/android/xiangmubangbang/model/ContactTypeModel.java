package com.telriro.android.xiangmubangbang.model;

/**
 * One option of the pickers in DialogHelper: the value sent to the server (type) and the label
 * shown to the user (name).
 */
public class ContactTypeModel {

    private String type;
    private String name;

    public ContactTypeModel(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * The options picker shows each item's toString(), so the label is returned.
     */
    @Override
    public String toString() {
        return name;
    }
}
