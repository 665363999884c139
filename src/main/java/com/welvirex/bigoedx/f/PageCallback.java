/*
 * Hooks for moving to the previous page or to the next page.
 */
package com.welvirex.bigoedx.f;

public interface PageCallback {
    void onPrevious();

    void onNext();
}
