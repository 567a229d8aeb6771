// Stand-in for the Huawei AGConnect SDK's com.huawei.agconnect.AGConnectInstance, which no
// registry serves. Only what com/huawei/agconnect/config/ktx/Config.kt calls; no network.
package com.huawei.agconnect;

import com.huawei.agconnect.remoteconfig.internal.AGConnectConfigImpl;

import java.util.HashMap;
import java.util.Map;

public final class AGConnectInstance {
    private static final AGConnectInstance DEFAULT = new AGConnectInstance();

    private final Map<Class<?>, Object> services = new HashMap<>();

    private AGConnectInstance() {
        services.put(AGConnectConfigImpl.class, new AGConnectConfigImpl());
    }

    /** The default instance. */
    public static AGConnectInstance getInstance() {
        return DEFAULT;
    }

    /** The service registered for the class, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> serviceClass) {
        synchronized (services) {
            return (T) services.get(serviceClass);
        }
    }
}
