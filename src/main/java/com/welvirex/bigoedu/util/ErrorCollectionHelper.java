/*
 * Turns answered questions into HandleErrorBean records and sends them to the error library as
 * JSON arrays. A logged-in user's questions go straight to the server; otherwise they are stored
 * in the local error database, and uploadErrorPapers later posts the stored ones grouped by paper.
 * buildHandleErrorBean is the single conversion point that every JSON builder wraps in a list. The
 * upload methods pair that JSON with the paper id and name from ExamSession, a Result type token
 * and a callback that decides whether the user sees toasts. toErrorPaperInfo separately copies a
 * question into a display bean.
 */
package com.welvirex.bigoedu.util;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.api.net.JsonUtil;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.ErrorPaperBean;
import com.welvirex.bigoedu.entity.ErrorPaperInfoBean;
import com.welvirex.bigoedu.entity.ErrorQuestionBean;
import com.welvirex.bigoedu.entity.HandleErrorBean;
import com.welvirex.bigoedu.entity.OptionBean;
import com.welvirex.bigoedu.entity.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class ErrorCollectionHelper {

    /**
     * A single question is still wrapped in a one-element list, so the server gets the same array
     * shape as a batch.
     */
    public static String buildErrorJson(QuestionBean questionBean) {
        List<HandleErrorBean> handleErrorBeanList = new ArrayList<>();
        HandleErrorBean handleErrorBean = buildHandleErrorBean(questionBean);
        handleErrorBeanList.add(handleErrorBean);
        return JsonUtil.toJson(handleErrorBeanList);
    }

    /**
     * Maps each selected option index to that option's id in the order of the index list; for
     * example, indexes [0, 2] give the ids of the first and third options, and an empty index list
     * gives an empty list.
     */
    private static List<String> collectOptionIds(ArrayList<Integer> optionBeans, QuestionBean questionBean) {
        List<String> answerOptionList = new ArrayList<>();
        int optionSize = optionBeans.size();
        for (int i = 0; i < optionSize; i++) {
            answerOptionList.add(((OptionBean) questionBean.getOptions().get(optionBeans.get(i))).getId());
        }
        return answerOptionList;
    }

    /**
     * 上传所有错卷信息
     */
    public static void uploadErrorPapers() {
        // Sends one request per distinct stored paper, each carrying the distinct handled errors
        // stored under that exam id; with no stored papers, nothing is sent.
        List<ErrorPaperBean> distinctErrorPapers = ErrorDbManager.getInstance().getDistinctErrorPapers();
        int size = distinctErrorPapers.size();
        for (int i = 0; i < size; i++) {
            List<HandleErrorBean> distinctHandleErrors = ErrorDbManager.getInstance()
                    .getDistinctHandleErrors(
                            distinctErrorPapers.get(i).getExam_id());
            String errorJson = JsonUtil.toJson(distinctHandleErrors);
            postErrorPaper(distinctErrorPapers.get(i).getExam_id(),
                    distinctErrorPapers.get(i).getExam_name(),
                    errorJson);
        }
    }

    /**
     * The response is parsed as Result and then ignored by ErrorPaperCallback.
     */
    private static void postErrorPaper(String paperId, String paperName, String json) {
        ExamApi.getInstance()
                .addErrorLibrary(paperId, paperName, json, new ErrorPaperTypeToken().getType(),
                        new ErrorPaperCallback());
    }

    /**
     * 上传多个错题到服务器
     *
     * @param questions
     */
    public static void uploadErrorQuestions(List<QuestionBean> questions) {
        // All questions go in one request under the current ExamSession paper, and its outcome is
        // ignored by ErrorBatchCallback.
        String errorJson = buildErrorJsonList(questions);
        ExamApi.getInstance()
                .addErrorLibrary(ExamSession.getInstance().getPaperId(), ExamSession.getInstance()
                                .getPaperName(), errorJson,
                        new ErrorBatchTypeToken().getType(),
                        new ErrorBatchCallback());
    }

    /**
     * isSingle is passed on to ErrorUploadCallback, which shows toasts only when it is true.
     */
    public static void uploadErrorQuestion(boolean isSingle, QuestionBean questionBean) {
        String errorJson = buildErrorJson(questionBean);
        ExamApi.getInstance()
                .addErrorLibrary(ExamSession.getInstance().getPaperId(), ExamSession.getInstance()
                                .getPaperName(), errorJson,
                        new ErrorUploadTypeToken().getType(),
                        new ErrorUploadCallback(isSingle));
    }

    /**
     * Type "6" is a composite question whose sub-questions each become a child bean; types "1" and
     * "4" record the single user choice, and type "2" records every chosen option. Any other type
     * keeps only the title id, with no answer list. For example, a type "1" question with user
     * choice 2 gives answer_options holding the id of options[2].
     */
    public static HandleErrorBean buildHandleErrorBean(QuestionBean questionBean) {
        HandleErrorBean handleErrorBean = new HandleErrorBean();
        handleErrorBean.setTitle_id(questionBean.getId());
        List<String> handleErrorBeanList = new ArrayList<>();
        // The constant-first comparison yields false instead of throwing when the type id is null.
        if ("6".equals(questionBean.getTitle_type_id())) {
            int subSize = questionBean.getSub_title().size();
            List<HandleErrorBean> subErrorBeanList = new ArrayList<>();
            for (int i = 0; i < subSize; i++) {
                QuestionBean subQuestion = (QuestionBean) questionBean.getSub_title().get(i);
                HandleErrorBean subBean = new HandleErrorBean();
                subBean.setTitle_id(subQuestion.getId());
                List<String> lit = new ArrayList<>();
                // Sub-questions of types other than "1", "2" and "4" get a child bean with only
                // their id.
                if (subQuestion.getTitle_type_id().equals("1") || subQuestion.getTitle_type_id().equals("4")) {
                    // An unanswered question still produces an entry, with an empty answer list.
                    if (subQuestion.isHasChoiced()) {
                        lit.add(((OptionBean) subQuestion.getOptions().get(subQuestion.getUserChoice())).getId());
                    }
                    subBean.setAnswer_options(lit);
                } else if (subQuestion.getTitle_type_id().equals("2")) {
                    List<String> strings = collectOptionIds(subQuestion.getChoicedAnswerList(), subQuestion);
                    subBean.setAnswer_options(strings);

                }
                subErrorBeanList.add(subBean);
            }
            handleErrorBean.setSub_title(subErrorBeanList);
        } else if (questionBean.getTitle_type_id().equals("1") || questionBean.getTitle_type_id().equals("4")) {
            if (questionBean.isHasChoiced()){
                handleErrorBeanList.add(((OptionBean) questionBean.getOptions().get(questionBean.getUserChoice())).getId());
            }
            handleErrorBean.setAnswer_options(handleErrorBeanList);

        } else if (questionBean.getTitle_type_id().equals("2")) {
            List<String> strings = collectOptionIds(questionBean.getChoicedAnswerList(), questionBean);
            handleErrorBean.setAnswer_options(strings);
        }
        return handleErrorBean;
    }

    /**
     * 生成用于提交给服务器的json
     *
     * @param questions 错题列表
     * @return
     */
    private static String buildErrorJsonList(List<QuestionBean> questions) {
        // Output order follows the input list, and an empty list gives an empty JSON array.
        List<HandleErrorBean> handleErrorBeanList = new ArrayList<>();
        int size = questions.size();
        for (int i = 0; i < size; i++) {
            HandleErrorBean handleErrorBean = buildHandleErrorBean(questions.get(i));
            handleErrorBeanList.add(handleErrorBean);
        }
        return JsonUtil.toJson(handleErrorBeanList);
    }

    /**
     * 保存题目（未登录状态下保存到本地）
     *
     * @param isSingle
     * @param questionBean
     */
    public static void saveErrorQuestion(boolean isSingle, QuestionBean questionBean) {
        // Logged-in users upload to the server, and any toast then depends on the server's answer;
        // otherwise the question is saved locally and the success toast is shown at once.
        if (UserSession.getInstance().isLoggedIn()) {
            uploadErrorQuestion(isSingle, questionBean);
        } else {
            if (isSingle) {
                // The toast appears before the local save runs.
                ToastUtil.showToast(R.string.add_error_collection_success);
            }
            ErrorDbManager.getInstance().saveErrorQuestion(questionBean);
        }
    }

    /**
     * Copies the display fields of a question into an ErrorPaperInfoBean. Only composite type "6"
     * questions get a sub_title list, built from their sub-questions as ErrorQuestionBeans, and
     * only those sub beans receive an id.
     */
    public static ErrorPaperInfoBean toErrorPaperInfo(QuestionBean q) {
        ErrorPaperInfoBean epb = new ErrorPaperInfoBean();
        epb.setTitle(q.getTitle());
        epb.setAnswer_analys(q.getAnswer_analys());
        epb.setOptions(q.getOptions());
        epb.setRight_answers(q.getRight_answers());
        epb.setTitle_type_id(q.getTitle_type_id());
        epb.setTitle_type_name(q.getTitle_type_name());
        if (q.getTitle_type_id().equals("6")) {
            List<ErrorQuestionBean> elist = new ArrayList<>();
            List<QuestionBean> qlist = q.getSub_title();
            int size = qlist.size();
            for (int i = 0; i < size; i++) {
                QuestionBean qb = qlist.get(i);
                ErrorQuestionBean ebb = new ErrorQuestionBean();
                ebb.setTitle(qb.getTitle());
                ebb.setOptions(qb.getOptions());
                ebb.setTitle_type_id(qb.getTitle_type_id());
                ebb.setRight_answers(qb.getRight_answers());
                ebb.setId(qb.getId());
                ebb.setTitle_type_name(qb.getTitle_type_name());
                elist.add(ebb);
            }
            epb.setSub_title(elist);
        }
        return epb;
    }
}
