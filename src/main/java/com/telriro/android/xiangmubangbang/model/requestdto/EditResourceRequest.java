/*
 * Adds a resource_id to the release fields it inherits; the inherited toString does not print
 * resource_id.
 */
package com.telriro.android.xiangmubangbang.model.requestdto;

/**
 * 编辑已发布的资源
 */
public class EditResourceRequest extends DoReleaseRequest {
    // 资源 id
    private int resource_id;

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }
}
