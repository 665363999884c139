/*
 * Holds a single int, test, which reads 0 until set.
 */
package com.welvirex.bigoedu.bean;

public class InstallAPKBean {
    private int test;

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }
}
