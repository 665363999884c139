/*
 * Holds one exam question both as a LitePal record, through DataSupport, and as a Serializable
 * value, together with the user's answering state. Content fields such as title, options,
 * right_answers and sub_title describe the question. Fields such as userChoice, choicedAnswerList,
 * hasChoiced, isError and needShowAnswer record what the user did and what the screen should show.
 * A compound question keeps its parts in sub_title, and hasSubError walks them. The getters for
 * options, right_answers and sub_title return a fresh empty list in place of null.
 */
package com.welvirex.bigoedu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class QuestionBean extends DataSupport implements Serializable {
    private String           answer_analys;
    /**
     * Starts as an empty list, so getAnswer_list is non-null until setAnswer_list stores null.
     */
    private List<Integer>    answer_list        = new ArrayList<>();
    /**
     * 用户的选择
     * 默认-1 ：未选择
     */
    private int              userChoice         = -1;
    /**
     * Also starts empty, but its getter has no null fallback, so a null passed to the setter
     * reaches callers as null.
     */
    private ArrayList<Integer> collectAnswerList  = new ArrayList<>();
    /**
     * 选中的答案
     */
    private ArrayList<Integer> choicedAnswerList  = new ArrayList<>();
    /**
     * 是否已经选择了答案
     */
    private boolean            hasChoiced;
    private String             id;
    /**
     * 当前题目的答案是否错误
     */
    private boolean            isError;
    private int                collectIndex;
    private String             option_count;
    private List<OptionBean>   options;
    private String             paperId;
    private String             points;
    private List<String>       right_answers;

    private String                title;
    private String            title_type_id;
    private String            title_type_name;
    private List<QuestionBean> sub_title;
    /**
     * 是否显示解析
     */
    private boolean needShowAnswer;

    public String getAnswer_analys() {
        return answer_analys;
    }
    public List<Integer> getAnswer_list() {
        return answer_list;
    }
    public ArrayList<Integer> getChoicedAnswerList() {
        return choicedAnswerList;
    }
    public ArrayList<Integer> getCollectAnswerList() {
        return collectAnswerList;
    }
    public int getCollectIndex() {
        return collectIndex;
    }
    public String getId() {
        return id;
    }
    public String getOption_count() {
        return option_count;
    }
    /**
     * A null options field yields a new empty list on each call, so adding to the returned list
     * stores nothing on this bean; setOptions is the way to attach options.
     */
    public List<OptionBean> getOptions() {
        return options == null ? new ArrayList<>() : options;
    }
    public String getPaperId() {
        return paperId;
    }
    public String getPoints() {
        return points;
    }
    /**
     * Same fallback as getOptions: a null right_answers gives a throwaway empty list.
     */
    public List<String> getRight_answers() {
        return right_answers == null ?new ArrayList<String>():right_answers;
    }
    /**
     * A null sub_title gives a new empty list, so a plain question reads as having no parts.
     */
    public List<QuestionBean> getSub_title() {
        return sub_title==null?new ArrayList<QuestionBean>():sub_title;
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
    public int getUserChoice() {
        return userChoice;
    }
    /**
     * Covers this question's own flag only; parts marked wrong show up through hasSubError, not
     * here.
     */
    public boolean isError() {
        return isError;
    }
    /** True when any sub-question is marked wrong, which makes a compound question wrong. */
    public boolean hasSubError() {
        // Checks one level only, so a part's own sub_title is not walked; an unset sub_title loops
        // zero times and yields false.
        for (QuestionBean sub : getSub_title()) {
            if (sub.isError()) {
                return true;
            }
        }
        return false;
    }
    public boolean isHasChoiced() {
        return hasChoiced;
    }
    public boolean isNeedShowAnswer() {
        return needShowAnswer;
    }
    public void setAnswer_analys(String answer_analys) {
        this.answer_analys = answer_analys;
    }
    public void setAnswer_list(List<Integer> answer_list) {
        this.answer_list = answer_list;
    }
    /**
     * Stores the given list by reference, so later changes made through the caller's reference
     * show through getChoicedAnswerList.
     */
    public void setChoicedAnswerList(ArrayList<Integer> choicedAnswerList) {
        this.choicedAnswerList = choicedAnswerList;
    }
    public void setCollectAnswerList(ArrayList<Integer> collectAnswerList) {
        this.collectAnswerList = collectAnswerList;
    }
    public void setCollectIndex(int collectIndex) {
        this.collectIndex = collectIndex;
    }
    public void setError(boolean error) {
        isError = error;
    }
    public void setHasChoiced(boolean hasChoiced) {
        this.hasChoiced = hasChoiced;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setNeedShowAnswer(boolean needShowAnswer) {
        this.needShowAnswer = needShowAnswer;
    }
    public void setOption_count(String option_count) {
        this.option_count = option_count;
    }
    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }
    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }
    public void setPoints(String points) {
        this.points = points;
    }
    public void setRight_answers(List<String> right_answers) {
        this.right_answers = right_answers;
    }
    public void setSub_title(List<QuestionBean> sub_title) {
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
    public void setUserChoice(int userChoice) {
        this.userChoice = userChoice;
    }
}
