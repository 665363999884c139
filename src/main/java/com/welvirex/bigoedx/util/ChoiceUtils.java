/*
 * Walks the sections and questions of an ExamDetailBean to report progress: whether every question
 * has been answered, and how many have. Both methods read isHasChoiced on each question and treat
 * a section whose question list is null as a stopping point.
 */
package com.welvirex.bigoedx.util;

import com.welvirex.bigoedx.entity.ExamDetailBean;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.entity.QuestionSectionBean;

import java.util.List;

public class ChoiceUtils {

    public static boolean isAllAnswered(ExamDetailBean paperDetail) {
        // Starts true, so a paper whose sections are all empty counts as fully answered.
        boolean ret = true;

        List<QuestionSectionBean> sectionList = paperDetail.getSections();
        int size = sectionList.size();
        for (int i=0; i<size; i++) {
            QuestionSectionBean sectionBean = sectionList.get(i);
            List<QuestionBean> questionList = sectionBean.getQuestions();
            if (questionList == null) {
                // A section without a question list makes the paper incomplete.
                ret = false;
                break;
            }
            int qSize = questionList.size();
            for (int j=0; j<qSize; j++) {
                QuestionBean questionBean = questionList.get(j);
                if (!questionBean.isHasChoiced()) {
                    ret = false;
                    // This break leaves only the inner loop, so later sections are still visited,
                    // but ret can never become true again.
                    break;
                }
            }
        }
        return ret;
    }

    public static String countAnswered(ExamDetailBean paperDetail) {
        List<QuestionSectionBean> sectionList = paperDetail.getSections();
        int count = 0;

        int size = sectionList.size();
        for (int i=0; i<size; i++) {
            QuestionSectionBean sectionBean = sectionList.get(i);
            List<QuestionBean> questionList = sectionBean.getQuestions();
            if (questionList == null) {
                // Sections after the first null question list are not counted, e.g. sections
                // answering 3, then null, then 2 give "3".
                break;
            }
            int qSize = questionList.size();
            for (int j=0; j<qSize; j++) {
                QuestionBean questionBean = questionList.get(j);
                if (questionBean.isHasChoiced()) {
                    ++count;
                }
            }
        }
        return count+"";
    }
}
