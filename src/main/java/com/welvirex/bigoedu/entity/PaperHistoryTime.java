/*
 * Holds one text column, timestr, returned exactly as stored. Matching it against PaperHistory
 * rows needs the same text form.
 */
package com.welvirex.bigoedu.entity;

import org.litepal.crud.DataSupport;

/**
 * Stored locally through LitePal: one day on which papers were done, as the text form that
 * PaperHistory rows keep in their timestr.
 */
public class PaperHistoryTime extends DataSupport {
    private String timestr;

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }
}
