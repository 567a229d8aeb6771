package com.galvotro.wallpaper.lib.orientationprovider

/**
 * Exponential smoothing of a fixed number of values: each output moves by alpha of the way
 * towards the new input. After reset the next input is passed through as is.
 */
class LowPassFilter(private val alpha: Float, size: Int) {

    private val output = FloatArray(size)
    private var hasOutput = false

    @Synchronized
    fun reset() {
        hasOutput = false
    }

    /**
     * Returns a new array, so the result can be kept by the caller.
     */
    @Synchronized
    fun filter(input: FloatArray): FloatArray {
        if (hasOutput) {
            for (i in output.indices) {
                output[i] += alpha * (input[i] - output[i])
            }
        } else {
            for (i in output.indices) {
                output[i] = input[i]
            }
            hasOutput = true
        }
        return output.copyOf()
    }
}
