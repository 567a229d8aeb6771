package com.galvotro.wallpaper.lib

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessUtils {

    /**
     * Name of the process this code runs in, or null when the system does not list it.
     */
    fun getProcessName(context: Context): String? {
        // The safe cast gives null instead of throwing when the service is not an ActivityManager.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val pid = Process.myPid()
        // Null both when the list is null and when no entry has this pid.
        return activityManager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
