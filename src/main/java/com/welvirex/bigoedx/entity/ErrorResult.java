/*
 * Holds an error code and a message as public fields that are read and written directly.
 */
package com.welvirex.bigoedx.entity;

import java.io.Serializable;

public class ErrorResult<T> implements Serializable {
    public int code;
    public String msg;
}
