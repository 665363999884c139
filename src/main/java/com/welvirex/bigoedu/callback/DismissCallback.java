/*
 * Single hook a listener implements to be told something was dismissed.
 */
package com.welvirex.bigoedu.callback;

public interface DismissCallback {
    void onDismiss();
}
