/*
 * Holds the current exam state in one lazily created singleton: the current and first paper, the
 * paper id and name, the question list, error album rows and a paper history.
 * ErrorDbManager.saveErrorQuestion reads the paper id from here, so the id must be set before
 * wrong answers are saved. Nothing here loads or saves data, and the values last only as long as
 * the process.
 */
package com.welvirex.bigoedu.common;

import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.entity.PaperHistory;
import com.welvirex.bigoedu.entity.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class ExamSession {

    private static ExamSession instance;
    private PaperBean currentPaper;

    private PaperBean firstPaper;

    private List<ErrorPaperAlbumBean> errorPaperAlbums;

    /**
     * Starts as an empty string, so getPaperId returns null only if a caller sets null.
     */
    private String paperId = "";

    private String paperName = "";

    /**
     * getQuestions hands out this same list, and clearQuestions empties it in place, so a caller
     * holding the list sees later additions and clears.
     */
    private List<QuestionBean> questions = new ArrayList<>();

    private PaperHistory paperHistory;

    private List<QuestionBean> pendingQuestions = new ArrayList<>();

    public static ExamSession getInstance() {

        if (instance == null) {
            instance = new ExamSession();
        }

        return instance;
    }

    public List<ErrorPaperAlbumBean> getErrorPaperAlbums() {
        return errorPaperAlbums;
    }

    public void setCurrentPaper(PaperBean currentPaper) {
        this.currentPaper = currentPaper;
    }

    public void setPaperHistory(PaperHistory paperHistory) {
        this.paperHistory = paperHistory;
    }

    public void addQuestion(QuestionBean question) {
        this.questions.add(question);
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setErrorPaperAlbums(List<ErrorPaperAlbumBean> errorPaperAlbums) {
        this.errorPaperAlbums = errorPaperAlbums;
    }

    public void setFirstPaper(PaperBean firstPaper) {
        this.firstPaper = firstPaper;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public PaperBean getCurrentPaper() {
        return currentPaper;
    }

    public PaperBean getFirstPaper() {
        return firstPaper;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    public void clearQuestions() {
        this.questions.clear();
    }


    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public PaperHistory getPaperHistory() {
        return paperHistory;
    }
}
