// Stand-in for the Huawei AGConnect SDK's com.huawei.agconnect.remoteconfig.ConfigValues, which no
// registry serves. com/huawei/agconnect/config/ktx/Config.kt names the type only.
package com.huawei.agconnect.remoteconfig;

public interface ConfigValues {
}
