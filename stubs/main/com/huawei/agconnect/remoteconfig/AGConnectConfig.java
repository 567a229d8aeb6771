// Stand-in for the Huawei AGConnect SDK's com.huawei.agconnect.remoteconfig.AGConnectConfig, which
// no registry serves. Only what com/huawei/agconnect/config/ktx/Config.kt calls; no network.
package com.huawei.agconnect.remoteconfig;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.remoteconfig.internal.AGConnectConfigImpl;

public abstract class AGConnectConfig {

    /** Where a value comes from. */
    public enum SOURCE {
        STATIC,
        DEFAULT,
        REMOTE
    }

    /** The remote configuration service of the instance. */
    public static AGConnectConfig getInstance(AGConnectInstance instance) {
        return instance.getService(AGConnectConfigImpl.class);
    }
}
