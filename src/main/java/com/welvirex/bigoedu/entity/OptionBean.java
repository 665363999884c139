/*
 * Holds one answer option: its text, an id, a right-or-wrong value and a sort key. It is a LitePal
 * model and is also Serializable, so the Serializable question beans that hold it can be
 * serialized.
 */
package com.welvirex.bigoedu.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class OptionBean extends DataSupport implements Serializable{

    /**
     * description : 负债按财务人员清偿时间的先后顺序列报
     * id : 2
     * is_right : 1
     * sort : 7
     */

    private String description;
    private String id;
    private String is_right;
    /**
     * is_right is "1" or "0" in the samples, so compare it with equals. sort is text, and text
     * order differs from number order ("10" sorts before "2"), so parse it to an int before
     * ordering.
     */
    private String sort;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIs_right() {
        return is_right;
    }

    public String getSort() {
        return sort;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

}
