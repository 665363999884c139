/*
 * Describes one node of a category tree: name, id, parent id, sort key, admin and dates as
 * strings, child nodes of this same class in child, and ClassfyPaperLastLevelBean entries in
 * exam_list. Because child holds the same class, the tree can nest to any depth. A full walk has
 * to recurse into child at each level and read exam_list at each node along the way.
 */
package com.welvirex.bigoedu.bean;

import java.util.List;

public class ClassfyPaperFirstLevelBean {

    /**
     * Sort key, ids and dates are all Strings, so ordering siblings by exam_category_sort needs
     * parsing first; as text, "2" sorts after "10".
     */
    private String exam_category_name;
    private String exam_category_admin;
    private String exam_category_update_date;
    private String exam_category_parent_id;
    private String exam_category_sort;
    private String exam_category_id;
    private String exam_category_insert_date;
    /**
     * Null until setChild is called, so a recursive walk must stop on null as well as on an empty
     * list.
     */
    private List<ClassfyPaperFirstLevelBean> child;
    /**
     * Any node can carry entries here, not only one without children, and the list is null until
     * setExam_list is called.
     */
    private List<ClassfyPaperLastLevelBean> exam_list;

    public List<ClassfyPaperFirstLevelBean> getChild() {
        return child;
    }

    public String getExam_category_admin() {
        return exam_category_admin;
    }

    public String getExam_category_id() {
        return exam_category_id;
    }

    public String getExam_category_insert_date() {
        return exam_category_insert_date;
    }

    public String getExam_category_name() {
        return exam_category_name;
    }

    public String getExam_category_parent_id() {
        return exam_category_parent_id;
    }

    public String getExam_category_sort() {
        return exam_category_sort;
    }

    public String getExam_category_update_date() {
        return exam_category_update_date;
    }

    public List<ClassfyPaperLastLevelBean> getExam_list() {
        return exam_list;
    }

    public void setChild(List<ClassfyPaperFirstLevelBean> child) {
        this.child = child;
    }

    public void setExam_category_admin(String exam_category_admin) {
        this.exam_category_admin = exam_category_admin;
    }

    public void setExam_category_id(String exam_category_id) {
        this.exam_category_id = exam_category_id;
    }

    public void setExam_category_insert_date(String exam_category_insert_date) {
        this.exam_category_insert_date = exam_category_insert_date;
    }

    public void setExam_category_name(String exam_category_name) {
        this.exam_category_name = exam_category_name;
    }

    public void setExam_category_parent_id(String exam_category_parent_id) {
        this.exam_category_parent_id = exam_category_parent_id;
    }

    public void setExam_category_sort(String exam_category_sort) {
        this.exam_category_sort = exam_category_sort;
    }

    public void setExam_category_update_date(String exam_category_update_date) {
        this.exam_category_update_date = exam_category_update_date;
    }

    public void setExam_list(List<ClassfyPaperLastLevelBean> exam_list) {
        this.exam_list = exam_list;
    }
}
