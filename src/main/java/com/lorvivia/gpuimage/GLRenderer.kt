/*
 * Draws one bitmap through a GLFilter, scaled to fill the output and center-cropped. Work that
 * needs a current GL context is queued with runOnDraw and runs at the start of the next
 * onDrawFrame, so the constructor and deleteImage may run on any thread. The bitmap upload and the
 * texture deletion both go this way. onSurfaceChanged records the output size and recomputes the
 * texture coordinates, and the upload task recomputes them again once the image size is known.
 */
package com.lorvivia.gpuimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.LinkedList
import java.util.Queue
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.max

/**
 * Renderer - it's a non-GL-Thread renderer with OpenGL thread support
 */
internal class GLRenderer(context: Context, private var filter: GLFilter = GLFilter(context), bitmap: Bitmap) : GLSurfaceView.Renderer {

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    /**
     * Same -1 sentinel as OpenGlUtils.NO_TEXTURE, so the first upload makes loadTexture generate a
     * new texture.
     */
    private val noTexture = -1
    private var textureId: Int = noTexture

    private val cubeBuffer: FloatBuffer
    private val textureBuffer: FloatBuffer

    /**
     * runOnDraw fills this from any thread, and onDrawFrame empties it on the GL thread, both
     * under the queue's own lock.
     */
    private val pendingTasks: Queue<Runnable>

    init {
        // Four bytes per float; this buffer stays empty until updateVertices fills it with the
        // cropped coordinates.
        textureBuffer = ByteBuffer.allocateDirect(TEXTURE_NO_ROTATION.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        cubeBuffer = ByteBuffer.allocateDirect(CUBE.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(CUBE)
            position(0)
        }

        pendingTasks = LinkedList()

        runOnDraw {
            // Odd widths are padded with one transparent column before the texture upload
            val scaledBitmap = if (bitmap.width % 2 == 1) {
                // Example: a 101-pixel-wide bitmap becomes a 102-wide copy drawn at the origin,
                // while imageWidth still records 101.
                Bitmap.createBitmap(bitmap.width + 1, bitmap.height, Bitmap.Config.ARGB_8888).apply {
                    val canvas = Canvas(this)
                    canvas.drawARGB(0x00, 0x00, 0x00, 0x00)
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                }
            } else {
                null
            }
            // recycle is false so the caller's bitmap survives; only the padded copy is recycled
            // after the upload.
            textureId = OpenGlUtils.loadTexture(scaledBitmap ?: bitmap, textureId, false)
            scaledBitmap?.recycle()
            imageWidth = bitmap.width
            imageHeight = bitmap.height

            //we don't recycle bitmap here
            updateVertices()
        }
    }

    private fun updateVertices() {
        val width = viewWidth.toFloat()
        val height = viewHeight.toFloat()
        //scale fill & center crop
        val ratio = max(width / imageWidth, height / imageHeight)

        val newImageWidth = Math.round(imageWidth * ratio)
        val newImageHeight = Math.round(imageHeight * ratio)

        val aspectRatio = newImageWidth / width
        val aspectRatioHeight = newImageHeight / height

        // Example: a 100x100 view and a 200x100 image give ratio 1, a scaled size of 200x100 and
        // aspect ratios 2 and 1, so left 0.25, right 0.75, bottom 0 and top 1: only the middle
        // half of the width is sampled.
        val left = (1 - 1f / aspectRatio) / 2
        val right = 1 - left
        val bottom = (1 - 1f / aspectRatioHeight) / 2
        val top = 1 - bottom

        val allPoints = floatArrayOf(
            left, top,
            right, top,
            left, bottom,
            right, bottom
        )

        // Positions always stay the full quad; only the texture coordinates change with the crop.
        cubeBuffer.clear()
        cubeBuffer.put(CUBE).position(0)
        textureBuffer.clear()
        textureBuffer.put(allPoints).position(0)
    }

    private fun drainQueue(queue: Queue<Runnable>) {
        // The lock is held for the whole drain, so a runOnDraw call from another thread waits
        // until every queued task has run.
        synchronized(queue) {
            while (!queue.isEmpty()) {
                queue.poll().run()
            }
        }
    }

    private fun runOnDraw(runnable: Runnable) {
        synchronized(pendingTasks) {
            pendingTasks.add(runnable)
        }
    }

    override fun onDrawFrame(gl: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)


        // Tasks run before the filter draws, so an upload or deletion queued earlier takes effect
        // in this same frame.
        drainQueue(pendingTasks)
        filter.onDraw(textureId, cubeBuffer, textureBuffer)
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        GLES20.glViewport(0, 0, width, height)
        // The filter's program is made current first, because glUniform calls apply to whichever
        // program is in use.
        GLES20.glUseProgram(filter.program)
        filter.onOutputSizeChanged(width, height)
        updateVertices()
    }

    override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        filter.init()
    }

    fun deleteImage() {
        // Queued so the deletion runs on the GL thread with a context current; resetting to the
        // sentinel makes a later upload generate a new texture.
        runOnDraw {
            val textures = intArrayOf(textureId)
            GLES20.glDeleteTextures(1, textures, 0)
            textureId = noTexture
        }
    }

    companion object {
        /**
         * Clip-space corners in the order bottom-left, bottom-right, top-left, top-right; the
         * texture coordinates follow the same order.
         */
        internal val CUBE = floatArrayOf(
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
        )

        /**
         * In this class only its length is used, to size textureBuffer: 8 floats, or 32 bytes.
         */
        internal val TEXTURE_NO_ROTATION = floatArrayOf(
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
        )
    }
}
