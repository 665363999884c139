/*
 * Stores and reads exam data through LitePal: paper history rows and their day list, wrong-answer
 * rows written as Gson JSON, exam progress and score, and enterprise records. Each wrong answer is
 * written twice, once as a HandleErrorDBBean and once as an ErrorPaperAlbumBean keyed by
 * ExamSession's current paper id. The readers drop duplicates by title id and keep the first row
 * found. The shared Gson is created lazily by whichever method needs it first. updateExamCount,
 * findExamByPaperId, the two update methods and the two error-paper readers are instance methods
 * reached through getInstance().
 */
package com.welvirex.bigoedu.common;

import android.content.ContentValues;

import com.welvirex.bigoedu.bean.ExamBean;
import com.welvirex.bigoedu.entity.EnterPriseInfo;
import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedu.entity.ErrorPaperBean;
import com.welvirex.bigoedu.entity.ErrorPaperInfoBean;
import com.welvirex.bigoedu.entity.HandleErrorBean;
import com.welvirex.bigoedu.entity.HandleErrorDBBean;
import com.welvirex.bigoedu.entity.LocalErrorBean;
import com.welvirex.bigoedu.entity.PaperHistory;
import com.welvirex.bigoedu.entity.PaperHistoryTime;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.DataSupport;

public class ErrorDbManager {

    /**
     * Created lazily by getInstance and never reset.
     */
    public static ErrorDbManager instance;
    private String tag = ErrorDbManager.class.getName();

    /**
     * Null until initGson runs; every method here that encodes or decodes JSON checks for null and
     * creates it first.
     */
    private static Gson gson;

    public static void initGson() {
        gson = new GsonBuilder().create();
    }

    /**
     * Deletes any earlier history for the same paperId first, so at most one row per paper
     * remains. The day of the history is kept once in PaperHistoryTime, the list that the paper
     * record screen groups by.
     */
    public static void savePaperHistory(PaperHistory paperHistory) {
        // The delete has to come before the save; done afterwards, it would also remove the row
        // just saved.
        ErrorDbManager.deletePaperHistory(paperHistory.getPaperId());
        paperHistory.save();
        DataSupport.deleteAll(PaperHistoryTime.class, "timestr = ?", paperHistory.getTimestr());
        PaperHistoryTime time = new PaperHistoryTime();
        time.setTimestr(paperHistory.getTimestr());
        time.save();
    }

    /**
     * The HandleErrorDBBean row takes the question's own paper id, while the album row takes
     * ExamSession's paper id. The session paper id must therefore be set before this call, or the
     * album row is filed under whatever id the session currently holds.
     */
    public static void saveErrorQuestion(QuestionBean question) {

        saveHandleError(question);

        if (gson == null) {
            initGson();
        }

        String errorPaperInfoStr = gson.toJson(ErrorCollectionHelper.toErrorPaperInfo(question));

        ErrorPaperAlbumBean errorPaperAlbumBean = new ErrorPaperAlbumBean();
        String paperId = ExamSession.getInstance().getPaperId();

        errorPaperAlbumBean.setPaperid(paperId);
        errorPaperAlbumBean.setTitle_id(question.getId());
        errorPaperAlbumBean.setErrorPaperInfoStr(errorPaperInfoStr);

        errorPaperAlbumBean.save();
    }

    /**
     * Saves each question separately with no duplicate check, so repeating a question adds more
     * rows; the readers below filter by title id.
     */
    public static void saveErrorQuestions(List<QuestionBean> errorQuestions) {
        int len = errorQuestions.size();
        for (int i = 0; i < len; i++) {
            saveErrorQuestion(errorQuestions.get(i));
        }
    }

    public static ErrorDbManager getInstance() {
        if (instance == null) {
            instance = new ErrorDbManager();
        }
        return instance;
    }

    private static void saveHandleError(QuestionBean question) {
        HandleErrorDBBean handleError = new HandleErrorDBBean();
        if (gson == null) {
            initGson();
        }
        handleError.setPaperId(question.getPaperId());
        handleError.setHandleErrorBeanStr(gson.toJson(ErrorCollectionHelper.buildHandleErrorBean(question)));
        handleError.save();
    }


    /**
     * Decodes every stored row for the paper, then keeps the first bean for each title id in query
     * order. Rows with title ids A, B, A give A (the first row) and B. No matching rows give an
     * empty list.
     */
    public static List<HandleErrorBean> getDistinctHandleErrors(String paperId) {

        List<HandleErrorDBBean> handleErrorDBBeen = DataSupport.where("paperId = ?", paperId).find(HandleErrorDBBean.class);
        List<HandleErrorBean> handleErrorBeen = new ArrayList<>();
        List<HandleErrorBean> needHandledErrors = new ArrayList<>();
        if (gson == null) {
            initGson();
        }
        for (int i = 0, len = handleErrorDBBeen.size(); i < len; i++) {
            handleErrorBeen.add(gson.fromJson(handleErrorDBBeen.get(i).getHandleErrorBeanStr(), HandleErrorBean.class));
        }

        int len3 = handleErrorBeen.size();

        Set<String> titleIdSet = new HashSet<>();
        for (int i = 0; i < len3; i++) {
            if (titleIdSet.add((handleErrorBeen.get(i)).getTitle_id())) {
                needHandledErrors.add(handleErrorBeen.get(i));
            }
        }

        return needHandledErrors;
    }

    /**
     * Clears only the four wrong-answer tables; paper history, history days, ExamBean rows and
     * enterprises are kept.
     */
    public static void clearErrorData() {
        DataSupport.deleteAll(ErrorPaperAlbumBean.class);
        DataSupport.deleteAll(ErrorPaperBean.class);
        DataSupport.deleteAll(LocalErrorBean.class);
        DataSupport.deleteAll(HandleErrorDBBean.class);
    }


    public static void deletePaperHistory(String paperId) {
        DataSupport.deleteAll(PaperHistory.class, "paperId = ?", paperId);
    }

    public static List<PaperHistoryTime> getPaperHistoryTimes() {
        return DataSupport.findAll(PaperHistoryTime.class);
    }

    /**
     * Returns that day's histories sorted by the time column, earliest first.
     */
    public static List<PaperHistory> getPaperHistoriesByTime(String timeStr) {
        return DataSupport.where("timestr = ?", timeStr).order("time asc").find(PaperHistory.class);
    }

    /**
     * Returns the first matching row, or null when the paper has no history.
     */
    public static PaperHistory getPaperHistoryByPaperId(String paperId) {
        List<PaperHistory> paperHistorys = DataSupport.where("paperId = ? ", paperId).find(PaperHistory.class);
        PaperHistory paperHistory;
        if (paperHistorys.size() == 0) {
            paperHistory = null;
        } else {
            paperHistory = paperHistorys.get(0);
        }
        return paperHistory;
    }

    /**
     * Reverses the stored order so the last rows returned by findAll come first, then keeps at
     * most four. Six rows stored as 1 to 6 give 6, 5, 4, 3. The returned subList is a view over
     * the reversed list.
     */
    public static List<EnterPriseInfo> getTopEnterprises() {
        List<EnterPriseInfo> list = DataSupport.findAll(
                EnterPriseInfo.class);
        Collections.reverse(list);
        if (list == null || list.size() <= 4) {
            return list;
        } else {
            List<EnterPriseInfo> topEnterprises = list.subList(0, 4);
            return topEnterprises;
        }
    }

    /**
     * Deletes every row whose sys_code or code equals sysCode. If loading the rows throws, the
     * exception is ignored and nothing is deleted.
     */
    public static void deleteEnterPriseInfo(String sysCode) {

        List<EnterPriseInfo> list = null;

        try {
            list = DataSupport.findAll(
                    EnterPriseInfo.class);
        } catch (Exception e) {
        }

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                EnterPriseInfo enterPriseInfo = list.get(i);
                String listSysCode = enterPriseInfo.getSys_code();
                String listCode = enterPriseInfo.getCode();
                if ((listSysCode != null && listSysCode.equals(sysCode))
                        || (listCode != null && listCode.equals(sysCode))) {
                    DataSupport.delete(
                            EnterPriseInfo.class, list.get(i)
                                    .getId());
                }
            }
        }
    }

    /**
     * Counts the distinct title ids among the album rows for the bean's exam_id, writes the count
     * into the bean as text and returns it. Title ids 7, 7, 9 give 2 and "2". The bean is changed
     * in memory only and is not saved.
     */
    public int updateExamCount(ErrorPaperBean bean) {

        List<ErrorPaperAlbumBean> paperErrors = DataSupport
                .where("paperid = ?",
                        bean.getExam_id()).find(ErrorPaperAlbumBean.class);

        Set<String> set = new HashSet<>();

        int len = paperErrors.size();
        for (int i = 0; i < len; i++) {
            String paperid = paperErrors.get(i)
                    .getTitle_id();
            set.add(paperid);
        }

        int count = set.size();
        bean.setExam_count(count + "");
        return count;
    }

    /**
     * Loads every ExamBean and returns the first whose paperid equals paperId, or null if none
     * does.
     */
    public ExamBean findExamByPaperId(String paperId) {

        List<ExamBean> examBeen = DataSupport.findAll(ExamBean.class);
        ExamBean examBeanResult = null;

        for (int i = 0, len = examBeen.size(); i < len; i++) {
            if ((examBeen.get(i)).getPaperid().equals(paperId)) {
                examBeanResult = (examBeen.get(i));
                break;
            }
        }

        return examBeanResult;
    }

    /**
     * Updates every ExamBean row with that paperid; the "score" key must match ExamBean's field
     * name.
     */
    public void updateExamScore(String paperid, String score) {
        ContentValues values = new ContentValues();
        values.put("score", score);
        DataSupport.updateAll(ExamBean.class, values, "paperid " +
                "= ?", paperid);
    }

    /**
     * On every row with that paper id, lastFinish receives currentHandled and lastPaperRecord
     * receives examProgress.
     */
    public void updateExamProgress(String paperId, String examProgress, int currentHandled) {
        ContentValues values = new ContentValues();
        values.put("lastFinish", currentHandled);
        values.put("lastPaperRecord", examProgress);
        DataSupport.updateAll(ExamBean.class, values, "paperid " +
                "= ?", paperId);
    }

    /**
     * Keeps the first album row for each title id and decodes its JSON into the info object. Later
     * duplicates are skipped and never decoded.
     */
    public List<ErrorPaperAlbumBean> getErrorPapers(String paperId) {
        List<ErrorPaperAlbumBean> paperErrors = DataSupport
                .where("paperid = ?",
                        paperId).find(ErrorPaperAlbumBean.class);

        List<ErrorPaperAlbumBean> paperResult = new ArrayList<>();

        Set<String> set = new HashSet<>();

        if (gson == null) {
            initGson();
        }

        for (int i = 0, len = paperErrors.size(); i < len; i++) {

            if (set.add(paperErrors.get(i).getTitle_id())) {
                ((paperErrors.get(i))).setInfo(gson.fromJson(((paperErrors.get(i))).getErrorPaperInfoStr(),
                        ErrorPaperInfoBean.class));

                paperResult.add(paperErrors.get(i));
            }
        }

        return paperResult;
    }

    /**
     * Returns the first ErrorPaperBean for each exam_id in findAll order and drops later rows with
     * the same id.
     */
    public List<ErrorPaperBean> getDistinctErrorPapers() {
        List<ErrorPaperBean> errorPapers = DataSupport.findAll(ErrorPaperBean.class);

        List<ErrorPaperBean> result = new ArrayList<>();

        Set<String> set = new HashSet<>();

        for (ErrorPaperBean errorPaperBean : errorPapers) {
            String paperId = errorPaperBean.getExam_id();
            if (set.add(paperId)) {
                result.add(errorPaperBean);
            }
        }

        return result;
    }

}
