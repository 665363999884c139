/*
 * A single hook called when the implementer's data has finished loading.
 */
package com.welvirex.bigoedx.f;

public interface ListViewImpl {
    public void onDataLoaded();
}
