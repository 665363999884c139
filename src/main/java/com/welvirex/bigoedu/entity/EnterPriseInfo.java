/*
 * Plain bean that LitePal can save as a row, because it extends DataSupport. Its accessors pass
 * values through unchanged. id and is_system have getters only, and nothing in this class assigns
 * them, so they hold whatever was filled into the fields directly.
 */
package com.welvirex.bigoedu.entity;

import org.litepal.crud.DataSupport;

/**
 * A school (enterprise) as the server lists it, and as a row of the recent schools kept through
 * LitePal. sys_code and code both name the school; either may be missing.
 */
public class EnterPriseInfo extends DataSupport {
    /**
     * Stays 0 unless it is filled from outside, since no setter writes it.
     */
    private int id;
    private String name;
    private String code;
    private String sys_code;
    private String logo;
    private String domain;
    /**
     * "1" when the code names a school of the system, "0" when it does not.
     */
    private String is_system;

    public String getCode() {
        return code;
    }

    public String getDomain() {
        return domain;
    }

    public int getId() {
        return id;
    }

    /**
     * Compare it as text, for example "1".equals(getIs_system()), because the value may be null.
     */
    public String getIs_system() {
        return is_system;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSys_code() {
        return sys_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSys_code(String sys_code) {
        this.sys_code = sys_code;
    }
}
