/*
 * A LitePal model for one history entry of paper work. It holds paperId, the last time as a long,
 * finish and finshRate, total, title, timestr and type, with plain accessors.
 */
package com.welvirex.bigoedu.entity;

import org.litepal.crud.DataSupport;

public class PaperHistory extends DataSupport {

    private String paperId;//试卷id或者是做题id
    /**
     * time is the only field that is not a String. It defaults to 0 rather than null when never
     * set, so this class alone cannot tell a 0 value from an unset one.
     */
    private long time;//上次做题时间
    /**
     * finish and finshRate are separate fields, so setting one leaves the other unchanged.
     */
    private String finish;//完成率
    private String finshRate;
    private String total;//总的做题
    private String title;
    private String timestr;
    private String type;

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
