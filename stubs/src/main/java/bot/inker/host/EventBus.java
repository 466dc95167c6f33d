// Stand-in host: Forge's event bus.
package bot.inker.host;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraftforge.eventbus.api.*;

public class EventBus {
  private final Set<Method> listeners = new HashSet<>();

  public void register(Class<?> target) {
    for (Method method : target.getDeclaredMethods()) {
      if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(method);
    }
  }

  public boolean post(Object event) throws ReflectiveOperationException {
    // Listeners run in hash-set order, not in Forge's priority order.
    for (Method listener : listeners) {
      if (listener.getParameterTypes()[0].isInstance(event)) listener.invoke(null, event);
    }
    return event instanceof Event cancelable && cancelable.isCanceled();
  }
}
