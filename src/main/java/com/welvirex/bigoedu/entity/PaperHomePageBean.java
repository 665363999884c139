/*
 * Groups the papers of one category: cate_name, top_id, and an examList of PaperClassfyDetailBean
 * entries.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class PaperHomePageBean {
    //类别名称
    private String cate_name; //	string	金融系统（2016经济师）
    //类别id
    private String top_id; //	string	2
    //此类型的所有试卷
    private List<PaperClassfyDetailBean> examList; //	array	<details>

    public String getCate_name() {
        return cate_name;
    }

    /**
     * Returns the stored list itself, not a copy. Because PaperClassfyDetailBean is Parcelable,
     * the entries can go into a Bundle as an ArrayList through putParcelableArrayList.
     */
    public List<PaperClassfyDetailBean> getExamList() {
        return examList;
    }

    public String getTop_id() {
        return top_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setExamList(List<PaperClassfyDetailBean> examList) {
        this.examList = examList;
    }

    public void setTop_id(String top_id) {
        this.top_id = top_id;
    }
}
