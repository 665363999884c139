/*
 * LitePal-persisted history entry for one paper attempt. It holds a numeric time next to a
 * preformatted time string, the paper id, title and type, and the finished, total and rate values,
 * which are all kept as strings.
 */
package com.welvirex.bigoedx.entity;

import org.litepal.crud.DataSupport;

public class PaperHistory extends DataSupport{

    /**
     * This is the only non-string field, so it is the one to order entries by. timestr is set
     * separately and is not derived from it here.
     */
    private long time;
    private String timestr;
    private String paperId;
    private String title;
    private String type;
    private String finish;
    private String total;
    /**
     * Stored exactly as given: no setter derives this rate from finish and total, so the caller
     * must keep the three values consistent.
     */
    private String finshRate;

    public String getFinish() {
        return finish;
    }

    public String getFinshRate() {
        return finshRate;
    }

    public String getPaperId() {
        return paperId;
    }

    public long getTime() {
        return time;
    }

    public String getTimestr() {
        return timestr;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setFinshRate(String finshRate) {
        this.finshRate = finshRate;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }
}
