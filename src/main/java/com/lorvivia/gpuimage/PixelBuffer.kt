/*
 * Creates an offscreen EGL pbuffer of a fixed size, makes its context current on the constructing
 * thread and drives a GLSurfaceView.Renderer by hand. The constructor calls onSurfaceCreated and
 * onSurfaceChanged, reading bitmap calls onDrawFrame and copies the pixels out, and destroy draws
 * once more before releasing the EGL objects. Calls must come from the constructing thread, and
 * bitmap must be read before destroy.
 */
package com.lorvivia.gpuimage

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLSurfaceView
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10

class PixelBuffer constructor(
        private val width: Int,
        private val height: Int,
        private val renderer: GLSurfaceView.Renderer) {

    private val egl = EGLContext.getEGL() as EGL10
    private val display: EGLDisplay
    private val config: EGLConfig?
    private val context: EGLContext
    private val surface: EGLSurface
    private val gl: GL10
    /**
     * Name of the constructing thread, where the context is current; the bitmap getter checks it.
     */
    private val threadName: String

    init {
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        egl.eglInitialize(display, version)
        config = chooseConfig()
        val renderAttribs = intArrayOf(
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE)

        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, intArrayOf(
                12440, 2, EGL10.EGL_NONE
        ))
        surface = egl.eglCreatePbufferSurface(display, config, renderAttribs)
        // Binds the context to this thread; every later GL call here and in the renderer depends
        // on it.
        egl.eglMakeCurrent(display, surface, surface, context)
        gl = context.gl as GL10
        threadName = Thread.currentThread().name
        if (Thread.currentThread().name == threadName) {
            renderer.onSurfaceCreated(gl, config)
            renderer.onSurfaceChanged(gl, width, height)
        }
    }

    fun chooseConfig(): EGLConfig? {
        val attribList = intArrayOf(
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        )

        val numConfig = IntArray(1)
        // The first call passes no array and only counts the matching configs; the second fills an
        // array of that size. With no match, configs[0] throws.
        egl.eglChooseConfig(display, attribList, null, 0, numConfig)
        val configSize = numConfig[0]
        val configs = arrayOfNulls<EGLConfig>(configSize)
        egl.eglChooseConfig(display, attribList, configs, configSize, numConfig)
        return configs[0]
    }

    var bitmap: Bitmap? = null
        get() {
            // Returns null on any other thread, where the context is not current.
            if (Thread.currentThread().name != threadName) {
                return null
            }

            renderer.onDrawFrame(gl)
            var bitmap = IntArray(width * height)
            val buffer = IntBuffer.allocate(width * height)
            // The four RGBA bytes of each pixel land in one Int.
            gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer)
            val int_array = buffer.array()

            // GL rows start at the bottom. Example: with height 3 and width 4, GL row 0 (ints 0-3)
            // goes to bitmap row 2 (ints 8-11).
            for (j in 0 until height) {
                System.arraycopy(int_array, j * width, bitmap, (height - j - 1) * width, width)
            }
            field = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The raw bytes are copied without any conversion.
            field!!.copyPixelsFromBuffer(IntBuffer.wrap(bitmap))

            return field
        }

    fun destroy() {
        // Draws once more so queued renderer work, such as GLRenderer's texture deletion, runs
        // while the context is still current.
        renderer.onDrawFrame(gl)
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
        egl.eglDestroySurface(display, surface)
        egl.eglDestroyContext(display, context)
        egl.eglTerminate(display)
    }
}
