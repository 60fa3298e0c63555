package com.telriro.android.xiangmubangbang.model;

/**
 * Picked tags flattened for the preview screens: the comma-joined tag ids and the text shown for
 * them.
 */
public class ProjectIdsModel {

    private String ids;
    private String name;

    public ProjectIdsModel(String ids, String name) {
        this.ids = ids;
        this.name = name;
    }

    public String getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }
}
