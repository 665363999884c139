/*
 * A single completion hook with no arguments and no result.
 */
package com.welvirex.bigoedx.f;

public interface MainCallback {
    void onComplete();


}
