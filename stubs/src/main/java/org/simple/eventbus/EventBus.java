// Stand-in for AndroidEventBus (org.simple.eventbus), not served by the registry. The tree only
// registers and unregisters subscribers (nothing posts or subscribes to an event), so this bus
// keeps the set of registered subscribers.
package org.simple.eventbus;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Only records the object, whereas AndroidEventBus also looks up the subscriber's annotated
     * methods so that events can be delivered to them.
     */
    public synchronized void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
