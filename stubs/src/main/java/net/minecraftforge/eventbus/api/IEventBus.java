// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                listeners.add(new Listener(method, target));
            }
        }
        listeners.sort(Comparator.comparing(listener -> listener.method.getAnnotation(SubscribeEvent.class).priority()));
    }

    // answers whether the event was cancelled; later listeners skip it then
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Cancelled events reach no later listener, even ones Forge would call with
            // receiveCanceled.
            if (!event.isCanceled() && listener.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method.invoke(listener.target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }

    private record Listener(Method method, Object target) {
    }
}
