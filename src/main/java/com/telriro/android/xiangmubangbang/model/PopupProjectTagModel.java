package com.telriro.android.xiangmubangbang.model;

/**
 * One tag selected in the resource filter popup (popup.ProjectTagPopup).
 */
public class PopupProjectTagModel {

    private ProjectTagModel.TabModel tabModel;

    public PopupProjectTagModel(ProjectTagModel.TabModel tabModel) {
        this.tabModel = tabModel;
    }

    public ProjectTagModel.TabModel getTabModel() {
        return tabModel;
    }
}
