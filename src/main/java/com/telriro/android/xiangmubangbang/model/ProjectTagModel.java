package com.telriro.android.xiangmubangbang.model;

import java.io.Serializable;
import java.util.List;

/**
 * The tags picked in one tag group of a resource (for example its need or provide category),
 * passed between the release screens as a Serializable extra.
 */
public class ProjectTagModel implements Serializable {

    private int typeId;
    private String typeName;
    private List<TabModel> tabList;

    public ProjectTagModel(int typeId, String typeName, List<TabModel> tabList) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.tabList = tabList;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<TabModel> getTabList() {
        return tabList;
    }

    /**
     * One picked tag: its id (sent in need_attr/provide_attr) and its title.
     */
    public static class TabModel implements Serializable {

        private int tagId;
        private String tagName;

        public TabModel(int tagId, String tagName) {
            this.tagId = tagId;
            this.tagName = tagName;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
