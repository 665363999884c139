/*
 * A single no-argument hook for an implementer to act on a refresh.
 */
package com.welvirex.bigoedx.f;

public interface RefreshCallback {
    void onRefresh();

}
