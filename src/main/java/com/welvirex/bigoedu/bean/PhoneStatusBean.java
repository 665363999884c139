/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.welvirex.bigoedu.bean;

public class PhoneStatusBean {

}
