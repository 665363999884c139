/*
 * Holds the detail of one paper: name, system_name, last score, id, description, total points,
 * question count, buy value and discount price. All are Strings with plain accessors, and nothing
 * here computes or checks a value.
 */
package com.welvirex.bigoedu.entity;

public class PaperDetailBean {
    //试卷名称
    private String name;
    //学习中心名称
    private String system_name;
    //上次考试成绩
    private String last_score;
    //试卷id
    private String exam_id;
    //试卷描述
    private String description;
    //试卷总分
    private String exam_points;
    //试卷包含题目数量
    private String title_count;
    //试卷是否购买
    private String is_buy;
    //折扣价
    private String discount_price;

    public String getDescription() {
        return description;
    }

    /**
     * discount_price is text, so parse it, for example with BigDecimal, before comparing it with
     * zero or another price. "0.00" and "0" are equal in value but not as Strings.
     */
    public String getDiscount_price() {
        return discount_price;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_points() {
        return exam_points;
    }

    public String getIs_buy() {
        return is_buy;
    }

    /**
     * last_score is a String, so parse it before any arithmetic. Nothing here sets a default, so
     * it reads null until setLast_score runs.
     */
    public String getLast_score() {
        return last_score;
    }

    public String getName() {
        return name;
    }

    public String getSystem_name() {
        return system_name;
    }

    public String getTitle_count() {
        return title_count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_points(String exam_points) {
        this.exam_points = exam_points;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setLast_score(String last_score) {
        this.last_score = last_score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSystem_name(String system_name) {
        this.system_name = system_name;
    }

    public void setTitle_count(String title_count) {
        this.title_count = title_count;
    }

}
