// Stands in for Forge's IEventBus and the bus behind it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public final class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> listener) {
        // typetools reads the event type from the lambda's class.
        listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()),
                event -> listener.accept((T) event)));
    }

    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(Map.entry(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }
    }

    public boolean post(Event event) {
        // Calls every match in registration order, even once canceled; Forge orders listeners by
        // priority and skips canceled events unless a listener opts in.
        listeners.stream().filter(entry -> entry.getKey().isInstance(event)).forEach(entry -> entry.getValue().accept(event));
        return event.isCanceled();
    }
}
