// Stand-in for the Huawei AGConnect SDK's
// com.huawei.agconnect.remoteconfig.internal.AGConnectConfigImpl, which no registry serves.
// com/huawei/agconnect/config/ktx/Config.kt looks it up as the AGConnectConfig service; no network.
package com.huawei.agconnect.remoteconfig.internal;

import com.huawei.agconnect.remoteconfig.AGConnectConfig;

public class AGConnectConfigImpl extends AGConnectConfig {
}
