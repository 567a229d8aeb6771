/*
 * A DynamicWallpaperTask fixed to CHANGE_PER_HOUR, with an empty image list by default.
 */
package com.lorvivia.domian

class DailyWallpaperTask(id: Long, imagesTasks: ArrayList<DynamicImageTask> = ArrayList()) : DynamicWallpaperTask(id, imagesTasks, DynamicType.CHANGE_PER_HOUR)
