// Stand-in for Forge's event bus: listeners by event type, @SubscribeEvent, cancelling.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** A class registers its static @SubscribeEvent methods (either annotation), an object its instance ones. */
    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) == statics && (method.isAnnotationPresent(SubscribeEvent.class)
                    || method.isAnnotationPresent(net.minecraftforge.fml.common.eventhandler.SubscribeEvent.class))) {
                Type parameter = method.getGenericParameterTypes()[0];
                Type generic = parameter instanceof ParameterizedType ? ((ParameterizedType) parameter).getActualTypeArguments()[0] : null;
                listeners.add(new Listener(method.getParameterTypes()[0],
                        generic instanceof ParameterizedType ? ((ParameterizedType) generic).getRawType() : generic, event -> {
                            try {
                                method.invoke(statics ? null : target, event);
                            } catch (InvocationTargetException error) {
                                throw error.getCause() instanceof RuntimeException ? (RuntimeException) error.getCause()
                                        : new IllegalStateException(error.getCause());
                            } catch (IllegalAccessException error) {
                                throw new IllegalStateException(error);
                            }
                        }));
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) {
            throw new IllegalArgumentException("Cannot tell the event type of " + consumer);
        }
        listeners.add(new Listener(type, null, event -> consumer.accept((T) event)));
    }

    /** Calls the matching listeners in the order they were added, until one cancels the event. */
    @Override
    public boolean post(Event event) {
        // Listeners run in the order they were added, while Forge's bus orders them by priority
        // and still calls listeners marked receiveCanceled after a cancel; this stub ignores both.
        for (Listener listener : listeners) {
            if (!event.isCanceled() && listener.type.isInstance(event) && (!(listener.generic instanceof Class)
                    || ((GenericEvent<?>) event).getGenericType() == listener.generic)) {
                listener.call.accept(event);
            }
        }
        return event.isCanceled();
    }
}
