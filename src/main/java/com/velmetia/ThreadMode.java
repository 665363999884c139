package com.velmetia;

/**
 * The thread a subscriber method is called on.
 */
public enum ThreadMode {
    /** Called on the thread that posts the event. */
    POSTING,
    /** Called on the main thread; directly when the post is made there, else through the main looper. */
    MAIN,
    /** Called off the main thread; directly when the post is made off it, else on the one background worker. */
    BACKGROUND
}
