/*
 * Holds answer letters for one question, keyed by title_id. For the parts of a compound question
 * it nests the same type in sub_title; the sample shows part 681 answered with B.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class HandleErrorBean {

    /**
     * title_id : 710
     * answer_options : ["B","C","D"]
     * sub_title : [{"title_id":"681","answer_options":["B"]}]
     */

    private String title_id;
    private List<String> answer_options;
    /**
     * The sub_title of a nested entry stays null unless it is set.
     */
    private List<HandleErrorBean> sub_title;

    public List<String> getAnswer_options() {
        return answer_options;
    }

    public List<HandleErrorBean> getSub_title() {
        return sub_title;
    }

    public String getTitle_id() {
        return title_id;
    }

    public void setAnswer_options(List<String> answer_options) {
        this.answer_options = answer_options;
    }

    public void setSub_title(List<HandleErrorBean> sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }
}
