/*
 * A LitePal model that pairs a paperid and a title_id with question content held in two forms: the
 * String errorPaperInfoStr and the ErrorPaperInfoBean info.
 */
package com.welvirex.bigoedu.entity;

import org.litepal.crud.DataSupport;

public class ErrorPaperAlbumBean extends DataSupport  {
    private String paperid;
    private String title_id;

    /**
     * Setting one of the two content forms does not update the other, so keep them in step when
     * changing either one.
     */
    private String errorPaperInfoStr;
    private ErrorPaperInfoBean info;

    public String getErrorPaperInfoStr() {
        return errorPaperInfoStr;
    }

    public ErrorPaperInfoBean getInfo() {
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

    public void setInfo(ErrorPaperInfoBean info) {
        this.info = info;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }
}
