/*
 * Holds one question with its type, stem, options, correct answers and analysis. A compound
 * question also lists its parts in sub_title as ErrorQuestionBean entries. The class implements
 * Serializable, so it can pass through Java serialization. That requires every stored value to be
 * serializable: String, OptionBean and ErrorQuestionBean are, and the List objects must be too, as
 * ArrayList is.
 */
package com.welvirex.bigoedu.entity;

import java.io.Serializable;
import java.util.List;

public class ErrorPaperInfoBean implements Serializable{
    /**
     * sub_title : [{"id":"612","title_type_id":"5","title_type_name":"判断题","title":"A产品的售价对B产品的需求量就有影","options":[{"description":"对","id":"3","is_right":"1","sort":"2"},{"description":"错","id":"4","is_right":"0","sort":"1"}]}]
     * title_type_id : 8
     * title_type_name : 不定项选择题
     * title : 下列值编制资产负债表时的判断分析，说法正确的有（    ）。
     * options : [{"description":"资产按财务人员满足流动性程度的大小列报","id":"35","is_right":"0","sort":"1"},{"description":"负债按财务人员清偿时间的先后顺序列报","id":"36","is_right":"0","sort":"2"},{"description":"资产负债表是反映企业某一特定日期财务状况的报告","id":"37","is_right":"1","sort":"3"},{"description":"者权益按其项目的永久程度由永久到非永久的顺序列报","id":"38","is_right":"0","sort":"4"},{"description":"权益项目是按照其金额大小列报","id":"39","is_right":"0","sort":"5"}]
     * answer_analys : 资产负债表，是反映企业某一特定日期（通常是各会计期末）财务状况(即资产、负债和所有者权益的情况)的会计报表，由此可知选D
     * right_answers : ["B","C","A","D"]
     */

    private String title_type_id;
    private String title_type_name;
    private String title;
    private String answer_analys;
    /**
     * Nesting goes only one level deep, because ErrorQuestionBean has no sub_title field of its
     * own. In the sample, the compound question holds one part, with type id 5.
     */
    private List<ErrorQuestionBean> sub_title;
    private List<OptionBean> options;
    /**
     * right_answers holds letters in the sample order B, C, A, D, which is not sorted. Sort the
     * letters, or compare them as sets, before matching them against chosen answers.
     */
    private List<String> right_answers;

    public String getAnswer_analys() {
        return answer_analys;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public List<String> getRight_answers() {
        return right_answers;
    }

    public List<ErrorQuestionBean> getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_type_id() {
        return title_type_id;
    }

    public String getTitle_type_name() {
        return title_type_name;
    }

    public void setAnswer_analys(String answer_analys) {
        this.answer_analys = answer_analys;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }

    public void setRight_answers(List<String> right_answers) {
        this.right_answers = right_answers;
    }

    public void setSub_title(List<ErrorQuestionBean> sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_type_id(String title_type_id) {
        this.title_type_id = title_type_id;
    }

    public void setTitle_type_name(String title_type_name) {
        this.title_type_name = title_type_name;
    }

}
