package com.lorvivia.gpuimage

import android.content.Context
import android.opengl.GLES20
import java.nio.FloatBuffer
import java.util.LinkedList

/**
 * Base filter: draws the input texture through one program. With no shader resources given it is
 * a passthrough, which is what the ORIGINAL filter uses; subclasses give their own shaders either
 * as raw resources or by overriding the shader source.
 */
open class GLFilter @JvmOverloads constructor(
        private val context: Context,
        private val vertexShaderRes: Int = NO_SHADER,
        private val fragmentShaderRes: Int = NO_SHADER
) {
    private val runOnDraw = LinkedList<Runnable>()

    var program: Int = 0
        private set
    private var attribPosition: Int = 0
    private var uniformTexture: Int = 0
    private var attribTextureCoordinate: Int = 0

    protected var outputWidth: Int = 0
    protected var outputHeight: Int = 0

    var isInitialized = false
        private set

    /**
     * Shader sources are read when the program is built, on the GL thread.
     */
    protected open val vertexShader: String
        get() = if (vertexShaderRes == NO_SHADER) NO_FILTER_VERTEX_SHADER else OpenGlUtils.readGlsl(context, vertexShaderRes)

    protected open val fragmentShader: String
        get() = if (fragmentShaderRes == NO_SHADER) NO_FILTER_FRAGMENT_SHADER else OpenGlUtils.readGlsl(context, fragmentShaderRes)

    /**
     * Needs the current GL context: builds the program and marks the filter ready to draw.
     */
    fun init() {
        onInit()
        isInitialized = true
    }

    open fun onInit() {
        program = OpenGlUtils.loadProgram(vertexShader, fragmentShader)
        attribPosition = GLES20.glGetAttribLocation(program, "position")
        uniformTexture = GLES20.glGetUniformLocation(program, "inputImageTexture")
        attribTextureCoordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
    }

    fun destroy() {
        isInitialized = false
        GLES20.glDeleteProgram(program)
        onDestroy()
    }

    open fun onDestroy() {
    }

    open fun onOutputSizeChanged(width: Int, height: Int) {
        outputWidth = width
        outputHeight = height
    }

    /**
     * Draws the quad in cubeBuffer sampling textureId at textureBuffer; tasks queued by runOnDraw
     * run first, with this filter's program bound.
     */
    open fun onDraw(textureId: Int, cubeBuffer: FloatBuffer, textureBuffer: FloatBuffer) {
        GLES20.glUseProgram(program)
        runPendingOnDrawTasks()
        if (!isInitialized) {
            return
        }

        cubeBuffer.position(0)
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer)
        GLES20.glEnableVertexAttribArray(attribPosition)
        textureBuffer.position(0)
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer)
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate)
        if (textureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glUniform1i(uniformTexture, 0)
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(attribPosition)
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }

    protected fun runPendingOnDrawTasks() {
        synchronized(runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run()
            }
        }
    }

    /**
     * Queues work for the GL thread; it runs at the start of the next onDraw.
     */
    protected fun runOnDraw(runnable: () -> Unit) {
        synchronized(runOnDraw) {
            runOnDraw.addLast(Runnable(runnable))
        }
    }

    fun setFloat(location: Int, floatValue: Float) {
        runOnDraw {
            GLES20.glUniform1f(location, floatValue)
        }
    }

    companion object {
        const val NO_SHADER = 0

        const val NO_FILTER_VERTEX_SHADER = """
attribute vec4 position;
attribute vec4 inputTextureCoordinate;

varying vec2 textureCoordinate;

void main()
{
    gl_Position = position;
    textureCoordinate = inputTextureCoordinate.xy;
}
"""

        const val NO_FILTER_FRAGMENT_SHADER = """
precision mediump float;

uniform sampler2D inputImageTexture;

varying vec2 textureCoordinate;

void main()
{
    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
}
"""
    }
}
