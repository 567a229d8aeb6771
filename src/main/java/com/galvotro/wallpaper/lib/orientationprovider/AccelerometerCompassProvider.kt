package com.galvotro.wallpaper.lib.orientationprovider

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager

/**
 * Orientation from gravity and the magnetic field; the readings are noisy, so callers filter
 * them.
 */
class AccelerometerCompassProvider(context: Context) : OrientationProvider(context) {

    override val sensors: List<Sensor> = listOfNotNull(
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    )
    override val needFilter = true

    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false
    private val matrix = FloatArray(9)

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                event.values.copyInto(gravity, 0, 0, 3)
                hasGravity = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                event.values.copyInto(geomagnetic, 0, 0, 3)
                hasGeomagnetic = true
            }
        }
        // getRotationMatrix fails in free fall or near strong magnetic fields; such readings are
        // skipped.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(matrix, null, gravity, geomagnetic)) {
            onRotationMatrix(matrix)
        }
    }
}
