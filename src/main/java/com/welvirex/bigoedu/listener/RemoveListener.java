/*
 * position is the index of the removed row in the list's data.
 */
package com.welvirex.bigoedu.listener;

/**
 * Told which row of a swipe-to-delete list was removed.
 */
public interface RemoveListener {

    void removeItem(int position);
}
