/*
 * Scans a paper's question groups in order, calling isHasChoiced on each question, to tell whether
 * every question is answered and how many are.
 */
package com.welvirex.bigoedu.util;

import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.entity.QuestionClassfyBean;

import java.util.List;

public class PaperUtil {

    public static boolean isAllAnswered(PaperBean paper) {
        List<QuestionClassfyBean> typeList = paper.getTitle_list();
        int size = typeList.size();
        for (int i = 0; i < size; i++) {
            List<QuestionBean> questionBean = typeList.get(i).getTitle();
            // A group with a null question list makes the whole paper count as not fully answered.
            // A paper with no groups, or only empty groups, counts as fully answered.
            if (questionBean == null) return false;
            int cSize = questionBean.size();
            for (int j = 0; j < cSize; j++) {
                if (!questionBean.get(j).isHasChoiced()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String countAnswered(PaperBean paper) {
        int count = 0;
        List<QuestionClassfyBean> typeList = paper.getTitle_list();
        int size = typeList.size();
        for (int i = 0; i < size; i++) {
            List<QuestionBean> questionBean = typeList.get(i).getTitle();
            // A null group stops the count and returns the total so far; for example, groups with
            // 3 answered, then null, then 2 answered give "3".
            if (questionBean == null) return count + "";
            int cSize = questionBean.size();
            for (int j = 0; j < cSize; j++) {
                if (questionBean.get(j).isHasChoiced()) {
                    count++;
                }
            }
        }
        // The count is returned as a decimal string, such as "5".
        return count + "";
    }
}
