/*
 * One Guava EventBus, made when the class loads; getEventBus returns that same instance to every
 * caller.
 */
package com.velvino.core.utils;

import com.google.common.eventbus.EventBus;

/** The app's one event bus. */
public final class EventBusFactory {
    private static final EventBus EVENT_BUS = new EventBus();

    private EventBusFactory() {
    }

    public static EventBus getEventBus() {
        return EVENT_BUS;
    }
}
