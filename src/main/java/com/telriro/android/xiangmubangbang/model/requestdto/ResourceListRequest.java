/*
 * Query for one page of the resource list: category, page number, sort order, an all-show flag,
 * label ids and a keyword. sort_order and is_all_show start at 1, page at 0 and the three strings
 * at null. Unset fields therefore still carry these values.
 */
package com.telriro.android.xiangmubangbang.model.requestdto;

public class ResourceListRequest {
    /* 资源分类 */
    private String category_id;
    /* 页码 */
    private int page;
    /* 筛选排序 */
    private int sort_order=1;
    /* 是否显示全部，默认 1 */
    private int is_all_show=1;
    /* 标签 */
    private String labels_ids;
    /* 搜索关键词 */
    private String keyword;

    public String getCategory_id() {
        return category_id;
    }

    public int getIs_all_show() {
        return is_all_show;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLabels_ids() {
        return labels_ids;
    }

    public int getPage() {
        return page;
    }

    public int getSort_order() {
        return sort_order;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setIs_all_show(int is_all_show) {
        this.is_all_show = is_all_show;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLabels_ids(String labels_ids) {
        this.labels_ids = labels_ids;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    @Override
    public String toString() {
        // Logs under the label ResourceListRequestDTO; category_id prints unquoted though it is a
        // String, so a fresh request shows category_id=null, page=0, sort_order=1, is_all_show=1,
        // keyword='null'.
        return "ResourceListRequestDTO{" +
                "category_id=" + category_id +
                ", page=" + page +
                ", sort_order=" + sort_order +
                ", is_all_show=" + is_all_show +
                ", keyword='" + keyword + '\'' +
                ", labels_ids='" + labels_ids + '\'' +
                '}';
    }
}
