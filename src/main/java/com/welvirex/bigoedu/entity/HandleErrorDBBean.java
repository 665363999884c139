/*
 * A LitePal model that pairs a paperId with handleErrorBeanStr, both stored as String columns.
 * Nothing here converts that String to or from a HandleErrorBean.
 */
package com.welvirex.bigoedu.entity;

import org.litepal.crud.DataSupport;

public class HandleErrorDBBean extends DataSupport {
    private String paperId;
    private String handleErrorBeanStr;

    public String getHandleErrorBeanStr() {
        return handleErrorBeanStr;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setHandleErrorBeanStr(String handleErrorBeanStr) {
        this.handleErrorBeanStr = handleErrorBeanStr;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }
}
