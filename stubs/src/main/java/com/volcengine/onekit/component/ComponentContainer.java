/*
 * Stand-in for Volcengine OneKit's component container (com.volcengine.onekit.component.ComponentContainer),
 * which no registry serves: it holds each registered component under the service types it provides.
 */
package com.volcengine.onekit.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ComponentContainer {

    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public void set(Object component, Class[] types) {
        for (Class<?> type : types) {
            components.put(type, component);
        }
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
