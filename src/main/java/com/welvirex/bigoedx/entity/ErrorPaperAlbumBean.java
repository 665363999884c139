/*
 * LitePal-persisted record that ties a paper id and a question id to error details.
 */
package com.welvirex.bigoedx.entity;

import org.litepal.crud.DataSupport;

public class ErrorPaperAlbumBean extends DataSupport {

    private String paperid;
    private String title_id;
    /**
     * The details are held both as a string here and as an ErrorPaperInfo object in info. The
     * setters never sync the two, so a caller that reads both must set both.
     */
    private String errorPaperInfoStr;
    private ErrorPaperInfo info;

    public String getErrorPaperInfoStr() {
        return errorPaperInfoStr;
    }

    public ErrorPaperInfo getInfo() {
        return info;
    }

    public String getPaperid() {
        return paperid;
    }

    public String getTitle_id() {
        return title_id;
    }

    public void setErrorPaperInfoStr(String errorPaperInfoStr) {
        this.errorPaperInfoStr = errorPaperInfoStr;
    }

    public void setInfo(ErrorPaperInfo info) {
        this.info = info;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }
}
