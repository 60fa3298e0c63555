/*
 * Serializable bag of display data. It holds a person's head_pic, user_name, position and company,
 * and a resource's title, description and attribute. It also holds a share_url and vip, svip and
 * cloud_auth flags. Values are stored exactly as given; nothing here validates, formats or derives
 * them.
 */
package com.telriro.android.xiangmubangbang.model;

import java.io.Serializable;

public class GenerateModel implements Serializable {
    private String head_pic;
    private String resource_title;
    private String resource_describe;
    /**
     * Stored as given; no URL validation or encoding happens here.
     */
    private String share_url;
    private String user_name;
    private String resource_attribute;
    /**
     * is_vip and is_svip are ints while cloud_auth is a boolean, so the flags are read
     * differently: getIs_vip versus isCloud_auth.
     */
    private int is_vip;
    private int is_svip;
    private String position;
    private String company;
    /**
     * False until setCloud_auth is called; the int flags likewise start at zero and strings at
     * null.
     */
    private boolean cloud_auth;

    public boolean isCloud_auth() {
        return cloud_auth;
    }

    public void setCloud_auth(boolean cloud_auth) {
        this.cloud_auth = cloud_auth;
    }

    public String getCompany() {
        return company;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public int getIs_svip() {
        return is_svip;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getPosition() {
        return position;
    }

    public String getResource_attribute() {
        return resource_attribute;
    }

    public String getResource_describe() {
        return resource_describe;
    }

    public String getResource_title() {
        return resource_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setIs_svip(int is_svip) {
        this.is_svip = is_svip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setResource_attribute(String resource_attribute) {
        this.resource_attribute = resource_attribute;
    }

    public void setResource_describe(String resource_describe) {
        this.resource_describe = resource_describe;
    }

    public void setResource_title(String resource_title) {
        this.resource_title = resource_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
