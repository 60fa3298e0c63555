/*
 * Plain holder of three ints: id, vip_type and vip_price. The constructor sets all three together,
 * and setters change them one at a time. Nothing here checks or derives a value.
 */
package com.telriro.android.xiangmubangbang.model;

public class BuyVipModel {

    private int id;
    private int vip_type;
    private int vip_price;

    public BuyVipModel(int id, int vip_type, int vip_price) {
        this.id = id;
        this.vip_type = vip_type;
        this.vip_price = vip_price;
    }

    public int getId() {
        return id;
    }

    public int getVip_price() {
        return vip_price;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVip_price(int vip_price) {
        this.vip_price = vip_price;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }
}
