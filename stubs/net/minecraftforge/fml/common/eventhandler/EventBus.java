// Host stand-in.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.*;

public class EventBus {
    private List<Object> targets = new ArrayList<>();

    public void register(Object target) { targets.add(target); }

    /**
     * Ignores priority and cancellation; Forge's post returns the cancel state.
     */
    public void post(Object event) {
        for (Object t : targets) {
            for (Method m : t.getClass().getMethods()) {
                try {
                    if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(t, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
