/*
 * Declares two hooks, onStart and onStop, for implementers to react to.
 */
package com.welvirex.bigoedx.f;

public interface DialogCallback {
    void onStart();

    void onStop();

}
