/*
 * Holds a summary of one paper: name, description, question count, total points, total time, and a
 * breakdown of questions by type in title_list. All numbers are kept as Strings.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class PaperBean {

    /**
     * name : 金融系统章节练习（2016经济师）
     * description : 出处：研究生入学考试专业课课本<br />难度：中等<br />是否免费：否，收费试卷
     * title_count : 137
     * exam_points : 200
     * exam_total_time : 18000
     * title_list : [{"type_id":"1","type_name":"单项选择题","count":"0"},{"type_id":"2","type_name":"多项选择题","count":"20"},{"type_id":"3","type_name":"不定项选择题","count":"92"},{"type_id":"4","type_name":"纯多选题","count":"25"}]
     */

    private String name;
    /**
     * description can contain HTML line breaks, as the <br /> in the sample shows, so show it
     * through an HTML-aware view or strip the tags first.
     */
    private String description;
    private String title_count;
    private String exam_points;
    private String exam_total_time;
    /**
     * In the sample, the per-type counts 0 + 20 + 92 + 25 add up to the title_count of 137. Each
     * count is text, so parse the counts before summing them.
     */
    private List<QuestionClassfyBean> title_list;

    public String getDescription() {
        return description;
    }

    public String getExam_points() {
        return exam_points;
    }

    public String getExam_total_time() {
        return exam_total_time;
    }

    public String getName() {
        return name;
    }

    public String getTitle_count() {
        return title_count;
    }

    public List<QuestionClassfyBean> getTitle_list() {
        return title_list;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExam_points(String exam_points) {
        this.exam_points = exam_points;
    }

    public void setExam_total_time(String exam_total_time) {
        this.exam_total_time = exam_total_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle_count(String title_count) {
        this.title_count = title_count;
    }

    public void setTitle_list(List<QuestionClassfyBean> title_list) {
        this.title_list = title_list;
    }

}
