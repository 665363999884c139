/*
 * Hashes a string's UTF-8 bytes with MD5 through MessageDigest and writes each of the 16 digest
 * bytes as two hex characters.
 */
package com.welvirex.bigoedu.util;

import java.security.MessageDigest;

public class Md5Util {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits
     */
    public static String md5(String s) {
        final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(s.getBytes("UTF-8"));
            char str[] = new char[md.length * 2];
            int k = 0;
            for (int i = 0; i < md.length; i++) {
                byte byte0 = md[i];
                // The & 0xf drops the sign bits a negative byte gets when it is widened: byte 0xAB
                // gives 'a' and then 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Any failure, including a null s, returns null.
            return null;
        }
    }
}
