package com.galvotro.wallpaper.lib.orientationprovider

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager

/**
 * Orientation from the fused rotation vector sensor, smooth enough to need no filter.
 */
class RotationVectorProvider(context: Context) : OrientationProvider(context) {

    override val sensors: List<Sensor> = listOfNotNull(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
    override val needFilter = false

    private val matrix = FloatArray(9)

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(matrix, event.values)
        onRotationMatrix(matrix)
    }
}
