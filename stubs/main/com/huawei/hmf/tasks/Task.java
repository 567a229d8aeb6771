// Stand-in for the Huawei HMF SDK's com.huawei.hmf.tasks.Task, which no registry serves.
// com/huawei/agconnect/config/ktx/Config.kt names the type only.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
}
