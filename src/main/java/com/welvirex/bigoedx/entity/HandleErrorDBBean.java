/*
 * LitePal-persisted row that stores a string of error-handling data under a paper id. The string
 * is stored and returned as is, with no parsing in this class.
 */
package com.welvirex.bigoedx.entity;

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
