/*
 * Both values start as empty strings, not null. The setters store whatever they are given, null
 * included, so the next screen sees the last value any screen wrote.
 */
package com.welvirex.bigoedu.common;

/**
 * Carries the phone number and the checked SMS code from one registration or password-reset
 * screen to the next. Kept in memory only, so both are lost when the process ends.
 */
public class PhoneStore {

    private static String phone = "";
    private static String code = "";

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        PhoneStore.phone = phone;
    }

    public static String getCode() {
        return code;
    }

    public static void setCode(String code) {
        PhoneStore.code = code;
    }
}
