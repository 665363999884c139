/*
 * Extending LitePal's DataSupport makes each instance a stored row. ErrorDbManager finds these
 * rows by paperid and updates score, lastFinish and lastPaperRecord by their column names, so
 * renaming those fields would break its ContentValues updates.
 */
package com.welvirex.bigoedu.bean;

import org.litepal.crud.DataSupport;

public class ExamBean extends DataSupport {
    private String paperBean;
    private String paperid;
    private String score;
    private String lastPaperRecord;
    /**
     * A primitive int, so a row that was never updated holds 0.
     */
    private int lastFinish;

    public int getLastFinish() {
        return lastFinish;
    }

    public String getLastPaperRecord() {
        return lastPaperRecord;
    }

    public String getPaperBean() {
        return paperBean;
    }

    public String getPaperid() {
        return paperid;
    }

    public String getScore() {
        return score;
    }

    public void setLastFinish(int lastFinish) {
        this.lastFinish = lastFinish;
    }

    public void setLastPaperRecord(String lastPaperRecord) {
        this.lastPaperRecord = lastPaperRecord;
    }

    public void setPaperBean(String paperBean) {
        this.paperBean = paperBean;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
