package com.galvotro.wallpaper.lib.orientationprovider

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Tracks the device orientation through the sensors and reports it as angles relative to a
 * reference orientation: the first reading after reset().
 * Sensor events arrive on the main thread while angles are read from the GL thread, so both sides
 * lock the matrices.
 */
abstract class OrientationProvider(context: Context) : SensorEventListener {

    protected val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    protected abstract val sensors: List<Sensor>

    /**
     * True when the readings are noisy enough to be smoothed by the caller.
     */
    abstract val needFilter: Boolean

    private val lock = Any()
    private val rotationMatrix = identity()
    private val referenceMatrix = identity()
    private var hasReference = false

    fun start() {
        sensors.forEach {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    /**
     * The next reading becomes the reference, so angles start again from zero.
     */
    fun reset() {
        synchronized(lock) {
            hasReference = false
        }
    }

    /**
     * Forgets the last readings: until new ones arrive the angles are zero.
     */
    fun resetRotationMatrix() {
        synchronized(lock) {
            setIdentity(rotationMatrix)
            setIdentity(referenceMatrix)
            hasReference = false
        }
    }

    /**
     * Fills angles with the change from the reference orientation, in radians: [0] around the
     * z axis, [1] around the x axis, [2] around the y axis (SensorManager.getAngleChange).
     */
    fun getEulerAngles(angles: FloatArray) {
        synchronized(lock) {
            if (hasReference) {
                SensorManager.getAngleChange(angles, rotationMatrix, referenceMatrix)
            } else {
                angles.fill(0f)
            }
        }
    }

    /**
     * Subclasses hand every new 3x3 rotation matrix here.
     */
    protected fun onRotationMatrix(matrix: FloatArray) {
        synchronized(lock) {
            matrix.copyInto(rotationMatrix)
            if (!hasReference) {
                matrix.copyInto(referenceMatrix)
                hasReference = true
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {

        /**
         * The rotation vector sensor when the device has one, else accelerometer and magnetometer.
         */
        fun bestProvider(context: Context): OrientationProvider {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            return if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
                RotationVectorProvider(context)
            } else {
                AccelerometerCompassProvider(context)
            }
        }

        private fun identity() = FloatArray(9).also { setIdentity(it) }

        private fun setIdentity(matrix: FloatArray) {
            matrix.fill(0f)
            matrix[0] = 1f
            matrix[4] = 1f
            matrix[8] = 1f
        }
    }
}
