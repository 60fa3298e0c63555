/*
 * Request body for releasing a resource: category and city ids, a title, and provide and need
 * attribute and description text. It also carries image and thumbnail strings and an is_combing
 * flag. The six text fields besides title start as empty strings and is_combing as zero, so unset
 * values are still not null. Title starts null. EditResourceRequest extends this class and
 * inherits these defaults.
 */
package com.telriro.android.xiangmubangbang.model.requestdto;

public class DoReleaseRequest {
    /* 分类id */
    private int category_id;
    /* 资源标题 */
    private String title;
    /* 提供者的属性 */
    private String provide_attr="";
    /* 需求方的属性 */
    private String need_attr="";
    /* 提供者描述 */
    private String provide_describe="";
    /* 需求方描述 */
    private String need_describe="";
    /* 图片组 */
    private String images="";
    /* 缩略图组 */
    private String thumb_img="";
    /* 城市 id */
    private int city;
    /* 是否梳理 */
    private int is_combing=0;

    public int getCategory_id() {
        return category_id;
    }

    public int getCity() {
        return city;
    }

    public String getImages() {
        return images;
    }

    public int getIs_combing() {
        return is_combing;
    }

    public String getNeed_attr() {
        return need_attr;
    }

    public String getNeed_describe() {
        return need_describe;
    }

    public String getProvide_attr() {
        return provide_attr;
    }

    public String getProvide_describe() {
        return provide_describe;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIs_combing(int is_combing) {
        this.is_combing = is_combing;
    }

    public void setNeed_attr(String need_attr) {
        this.need_attr = need_attr;
    }

    public void setNeed_describe(String need_describe) {
        this.need_describe = need_describe;
    }

    public void setProvide_attr(String provide_attr) {
        this.provide_attr = provide_attr;
    }

    public void setProvide_describe(String provide_describe) {
        this.provide_describe = provide_describe;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so a fresh request prints
        // DoReleaseRequest{category_id=0, title='null', provide_attr='', and so on, ending city=0,
        // is_combing=0}.
        return "DoReleaseRequest{" +
                "category_id=" + category_id +
                ", title='" + title + '\'' +
                ", provide_attr='" + provide_attr + '\'' +
                ", need_attr='" + need_attr + '\'' +
                ", provide_describe='" + provide_describe + '\'' +
                ", need_describe='" + need_describe + '\'' +
                ", images='" + images + '\'' +
                ", thumb_img='" + thumb_img + '\'' +
                ", city=" + city +
                ", is_combing=" + is_combing +
                '}';
    }
}
