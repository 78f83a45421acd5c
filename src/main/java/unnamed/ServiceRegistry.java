/*
 * Maps each running service's runtime class to its instance under one lock; callers register and
 * unregister instances, and get looks one up.
 */
package unnamed;

import android.app.Service;

import java.util.HashMap;
import java.util.Map;

/** The app's long-lived services that are running now, by class. */
public class ServiceRegistry {

    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final Map<Class<?>, Service> services = new HashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Service service) {
        services.put(service.getClass(), service);
    }

    public synchronized void unregister(Service service) {
        // Removes only this same instance, so an older service going away leaves a newer one of
        // its class registered.
        if (services.get(service.getClass()) == service) {
            services.remove(service.getClass());
        }
    }

    /** The running instance, or null. */
    public synchronized Service get(Class<? extends Service> type) {
        return services.get(type);
    }
}
