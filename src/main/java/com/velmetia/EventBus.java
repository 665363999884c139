package com.velmetia;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's event bus. Objects register to receive events in their @Subscribe methods; post
 * hands an event to every registered method whose parameter type is the event's class, one of its
 * superclasses or one of its interfaces.
 */
public class EventBus {

    private static volatile EventBus defaultInstance;

    /** Event classes with all their supertypes, cached per posted class. */
    private static final Map<Class<?>, List<Class<?>>> eventTypesCache = new HashMap<Class<?>, List<Class<?>>>();

    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType;
    private final Map<Object, List<Subscription>> subscriptionsBySubscriber;

    private final HandlerPoster mainThreadPoster;
    private final BackgroundPoster backgroundPoster;
    private final ExecutorService executorService;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public EventBus() {
        subscriptionsByEventType = new HashMap<Class<?>, CopyOnWriteArrayList<Subscription>>();
        subscriptionsBySubscriber = new IdentityHashMap<Object, List<Subscription>>();
        mainThreadPoster = new HandlerPoster(this);
        backgroundPoster = new BackgroundPoster(this);
        executorService = Executors.newCachedThreadPool();
    }

    /**
     * Registers every @Subscribe method of the subscriber's class and its superclasses. A second
     * register of the same object is an error, as is a class with no @Subscribe method.
     */
    public synchronized void register(Object subscriber) {
        if (subscriptionsBySubscriber.containsKey(subscriber)) {
            throw new EventBusException("Subscriber " + subscriber.getClass()
                    + " already registered");
        }
        List<Subscription> subscriptions = findSubscriptions(subscriber);
        if (subscriptions.isEmpty()) {
            throw new EventBusException("Subscriber " + subscriber.getClass()
                    + " has no public methods with the @Subscribe annotation");
        }
        for (Subscription subscription : subscriptions) {
            CopyOnWriteArrayList<Subscription> forType = subscriptionsByEventType.get(subscription.eventType);
            if (forType == null) {
                forType = new CopyOnWriteArrayList<Subscription>();
                subscriptionsByEventType.put(subscription.eventType, forType);
            }
            forType.add(subscription);
        }
        subscriptionsBySubscriber.put(subscriber, subscriptions);
    }

    /**
     * Removes the subscriber; events already queued for it are dropped. Unregistering an object
     * that is not registered does nothing.
     */
    public synchronized void unregister(Object subscriber) {
        List<Subscription> subscriptions = subscriptionsBySubscriber.remove(subscriber);
        if (subscriptions == null) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            subscription.active = false;
            List<Subscription> forType = subscriptionsByEventType.get(subscription.eventType);
            if (forType != null) {
                forType.remove(subscription);
            }
        }
    }

    public void post(Object event) {
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        for (Class<?> eventType : lookupAllEventTypes(event.getClass())) {
            List<Subscription> subscriptions;
            synchronized (this) {
                subscriptions = subscriptionsByEventType.get(eventType);
            }
            if (subscriptions == null) {
                continue;
            }
            for (Subscription subscription : subscriptions) {
                postToSubscription(subscription, event, isMainThread);
            }
        }
    }

    private void postToSubscription(Subscription subscription, Object event, boolean isMainThread) {
        switch (subscription.threadMode) {
            case POSTING:
                invokeSubscriber(subscription, event);
                break;
            case MAIN:
                if (isMainThread) {
                    invokeSubscriber(subscription, event);
                } else {
                    mainThreadPoster.enqueue(subscription, event);
                }
                break;
            case BACKGROUND:
                if (isMainThread) {
                    backgroundPoster.enqueue(subscription, event);
                } else {
                    invokeSubscriber(subscription, event);
                }
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + subscription.threadMode);
        }
    }

    ExecutorService getExecutorService() {
        return executorService;
    }

    /**
     * Delivers a queued post, unless its subscriber was unregistered in the meantime.
     */
    void invokeSubscriber(PendingPost pendingPost) {
        Object event = pendingPost.event;
        Subscription subscription = pendingPost.subscription;
        PendingPost.releasePendingPost(pendingPost);
        if (subscription.active) {
            invokeSubscriber(subscription, event);
        }
    }

    void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            throw new EventBusException("Subscriber " + subscription.subscriber.getClass()
                    + " threw on event " + event.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new EventBusException(e);
        }
    }

    private static List<Subscription> findSubscriptions(Object subscriber) {
        List<Subscription> subscriptions = new ArrayList<Subscription>();
        Set<String> seen = new LinkedHashSet<String>();
        for (Class<?> clazz = subscriber.getClass(); clazz != null && clazz != Object.class;
                clazz = clazz.getSuperclass()) {
            String name = clazz.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
                break;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null) {
                    continue;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length != 1 || !Modifier.isPublic(method.getModifiers())
                        || Modifier.isStatic(method.getModifiers())) {
                    throw new EventBusException("@Subscribe method " + clazz.getName() + "."
                            + method.getName() + " must be public, non-static and take one parameter");
                }
                // A method overridden in a subclass is registered once, for the subclass version.
                if (seen.add(method.getName() + ">" + parameterTypes[0].getName())) {
                    subscriptions.add(new Subscription(subscriber, method, wrap(parameterTypes[0]),
                            subscribe.threadMode()));
                }
            }
        }
        return subscriptions;
    }

    /** Posted events are objects, so a primitive parameter receives the boxed type. */
    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    /** The class itself first, then its superclasses and all interfaces. */
    private static List<Class<?>> lookupAllEventTypes(Class<?> eventClass) {
        synchronized (eventTypesCache) {
            List<Class<?>> eventTypes = eventTypesCache.get(eventClass);
            if (eventTypes == null) {
                Set<Class<?>> types = new LinkedHashSet<Class<?>>();
                for (Class<?> clazz = eventClass; clazz != null; clazz = clazz.getSuperclass()) {
                    types.add(clazz);
                    addInterfaces(types, clazz.getInterfaces());
                }
                eventTypes = Collections.unmodifiableList(new ArrayList<Class<?>>(types));
                eventTypesCache.put(eventClass, eventTypes);
            }
            return eventTypes;
        }
    }

    private static void addInterfaces(Set<Class<?>> types, Class<?>[] interfaces) {
        for (Class<?> interfaceClass : interfaces) {
            if (types.add(interfaceClass)) {
                addInterfaces(types, interfaceClass.getInterfaces());
            }
        }
    }
}
