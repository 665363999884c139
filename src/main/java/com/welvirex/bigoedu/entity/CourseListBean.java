/*
 * Wraps a set of course results: a row total and a list of CourseItemBean entries, as in the
 * sample.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class CourseListBean {


    /**
     * total_rows : 1
     * list : [{"id":"5","name":"注册会计师","mobile_min_cover":"","orign_price":"4068.00","promote_price":"3616.00","online":"0","offline":"0"}]
     */

    private String total_rows;
    private List<CourseItemBean> list;

    public List<CourseItemBean> getList() {
        return list;
    }

    public String getTotal_rows() {
        return total_rows;
    }

    public void setList(List<CourseItemBean> list) {
        this.list = list;
    }

    public void setTotal_rows(String total_rows) {
        this.total_rows = total_rows;
    }
}
