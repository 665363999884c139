/*
 * Carries a numeric code and a message as public fields.
 */
package com.welvirex.bigoedu.entity;

import java.io.Serializable;

public class ErrorResult<T> implements Serializable {

    public int code;
    public String msg;

}
