/*
 * One question that is both a LitePal row and a Serializable object. It holds server content
 * (title, type, options, right answers, analysis, nested sub-questions) together with the user's
 * progress on it. SingleChoiceFragment saves its result through setUserChoice and setCollectIndex,
 * and MultiChoiceFragment saves its result through setChoicedAnswerList and setCollectAnswerList.
 * Both fragments then record the outcome with setError and setHasChoiced, and read the same fields
 * back to redraw a question that was already answered.
 */
package com.welvirex.bigoedx.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class QuestionBean extends DataSupport implements Serializable {

    private String answer_analys;
    /**
     * Starts empty rather than null, as do the two ArrayList fields below, so a read before any
     * setter sees an empty list.
     */
    private List<Integer> answer_list = new ArrayList<>();
    private String id;
    private boolean needShowAnswer;
    private String option_count;
    private List<OptionBean> options;
    private String paperId;
    private String points;
    private List<String> right_answers;
    /**
     * Nested questions of the same type; this may be null, which getSub_title hides from callers.
     */
    private List<QuestionBean> sub_title;
    private String title;
    private String title_type_id;
    private String title_type_name;
    /**
     * -1 means no option has been chosen yet; real choices are option indices counted from 0.
     */
    private int userChoice = -1;
    /**
     * Index of the right option of a single-choice question, as SingleChoiceFragment saves it from
     * its selectedIndex.
     */
    private int collectIndex;
    private boolean hasChoiced;
    private boolean isError;

    /**
     * For a multi-choice question, the right option indices that MultiChoiceFragment saves from
     * its selectedList.
     */
    private ArrayList<Integer> collectAnswerList = new ArrayList<>();
    /**
     * For a multi-choice question, the option indices the user has picked.
     */
    private ArrayList<Integer> choicedAnswerList = new ArrayList<>();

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
        return this.option_count;
    }

    public List<OptionBean> getOptions() {
        // When options is null, each call returns a fresh empty list that is not stored, so
        // anything added to the result is lost; attach a list with setOptions instead.
        return this.options == null ? new ArrayList<OptionBean>() : this.options;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPoints() {
        return points;
    }

    public List<String> getRight_answers() {
        // Same null handling as getOptions: items added to the empty fallback list are not kept.
        return right_answers == null ? new ArrayList<String>() : right_answers;
    }

    public List<QuestionBean> getSub_title() {
        // Same null handling as getOptions, so a caller can loop over the result without a null
        // check.
        return sub_title == null ? new ArrayList<QuestionBean>() : sub_title;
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

    public boolean isError() {
        return isError;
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

    /**
     * Accepts null and so can replace the empty default; after that, getAnswer_list returns null.
     */
    public void setAnswer_list(List<Integer> answer_list) {
        this.answer_list = answer_list;
    }

    /**
     * Stores the reference itself, so later edits to the caller's list appear here.
     * MultiChoiceFragment depends on this, because it passes in its live pendingList.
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
