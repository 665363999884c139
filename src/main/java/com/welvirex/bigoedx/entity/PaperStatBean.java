/*
 * Paper statistic with an id, a name and a count string; id and name can be set, but count has no
 * setter in this class.
 */
package com.welvirex.bigoedx.entity;

public class PaperStatBean {

    private String id;
    private String name;
    private String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

}
