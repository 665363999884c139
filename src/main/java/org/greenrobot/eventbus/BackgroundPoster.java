/*
 * Delivers events to subscribers on the EventBus executor, through one worker at a time draining a
 * shared queue. enqueue adds a post and submits this runnable only when no worker is running. run
 * keeps invoking subscribers, waiting up to a second for more posts before it clears the flag and
 * exits.
 */
package org.greenrobot.eventbus;

import android.util.Log;

/**
 * Posts events in background.
 * 
 */
final class BackgroundPoster implements Runnable {

	BackgroundPoster(EventBus eventBus) {
		this.eventBus = eventBus;
		queue = new PendingPostQueue();
	}

	public void enqueue(Subscription subscription, Object event) {
		PendingPost pendingPost = PendingPost.obtainPendingPost(subscription,
				event);
		// Locking together with executorRunning ensures at most one worker is submitted.
		synchronized (this) {
			queue.enqueue(pendingPost);
			if (!executorRunning) {
				executorRunning = true;
				eventBus.getExecutorService().execute(this);
			}
		}
	}

	@Override
	public void run() {
		try {
			try {
				while (true) {
					PendingPost pendingPost = queue.poll(1000);
					if (pendingPost == null) {
						synchronized (this) {
							// Check again, this time in synchronized
							pendingPost = queue.poll();
							if (pendingPost == null) {
								executorRunning = false;
								return;
							}
						}
					}
					eventBus.invokeSubscriber(pendingPost);
				}
			} catch (InterruptedException e) {
				Log.w("Event", Thread.currentThread().getName()
						+ " was interruppted", e);
			}
		} finally {
			// Clearing the flag after an interrupt lets the next enqueue start a fresh worker.
			executorRunning = false;
		}
	}

	private final PendingPostQueue queue;
	private final EventBus eventBus;

	private volatile boolean executorRunning;
}
