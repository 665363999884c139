package com.velmetia;

import java.lang.reflect.Method;

/**
 * One subscriber object together with one of its @Subscribe methods.
 */
final class Subscription {
    final Object subscriber;
    final Method method;
    final Class<?> eventType;
    final ThreadMode threadMode;
    /**
     * Cleared by unregister, so posts still queued for this subscription are dropped.
     */
    volatile boolean active;

    Subscription(Object subscriber, Method method, Class<?> eventType, ThreadMode threadMode) {
        this.subscriber = subscriber;
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.active = true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription otherSubscription = (Subscription) other;
            return subscriber == otherSubscription.subscriber
                    && method.equals(otherSubscription.method);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(subscriber) + method.hashCode();
    }
}
