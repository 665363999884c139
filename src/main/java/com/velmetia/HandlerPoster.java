package com.velmetia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Posts events on the main thread through a Handler on the main looper.
 */
final class HandlerPoster extends Handler {

    private final PendingPostQueue queue;
    private final EventBus eventBus;
    private boolean handlerActive;

    HandlerPoster(EventBus eventBus) {
        super(Looper.getMainLooper());
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!handlerActive) {
                handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            while (true) {
                PendingPost pendingPost = queue.poll();
                if (pendingPost == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventBus.invokeSubscriber(pendingPost);
            }
        } finally {
            // A subscriber exception leaves the rest queued; the next enqueue sends a new message.
            synchronized (this) {
                handlerActive = false;
            }
        }
    }
}
