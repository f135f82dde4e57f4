// Stand-in for the host application's EventNotificationService: hands each event to the listeners of its type.
package com.ur.util.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventNotificationService {
    private static final Map<Class<?>, List<Object>> listeners = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T listener) {
        listeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static <T> void notify(Class<T> type, Consumer<T> event) {
        for (Object listener : listeners.getOrDefault(type, List.of())) {
            event.accept(type.cast(listener));
        }
    }
}
