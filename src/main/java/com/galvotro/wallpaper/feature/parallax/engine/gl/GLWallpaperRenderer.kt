/*
 * Draws a layered parallax image with OpenGL ES 2.0 as a stack of textured quads, moving each
 * non-static layer by the current rotation. Layers, bitmaps, rotation, ratio and translationRatio
 * come from the ImageRenderer base. onImage, reset and needUpdate mark textures stale, and the
 * next onDrawFrame on the GL thread deletes them and uploads them again from bitmapLayers and
 * maskBitmaps. onSurfaceCreated builds the shader and binds the shared quad buffers, and
 * onSurfaceChanged sets the viewport and projection. onDrawFrame gives each layer its own matrix
 * plus a mask-driven displacement sampled in the fragment shader, and the texture and bitmap maps
 * are locked with synchronized blocks.
 */
package com.galvotro.wallpaper.feature.parallax.engine.gl

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES10
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import com.galvotro.wallpaper.feature.parallax.engine.ImageRenderer
import com.galvotro.wallpaper.feature.parallax.engine.RotationAsker
import com.galvotro.wallpaper.lib.DynamicParams
import com.lorvivia.domian.ParallaxImage
import com.lorvivia.domian.Power
import com.lorvivia.domian.Resolution
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class GLWallpaperRenderer constructor(
    context: Context,
    private val rotationAsker: RotationAsker,
    resolution: Resolution = DynamicParams.screenSize
) : ImageRenderer(resolution, context), GLSurfaceView.Renderer {

    /**
     * Saved in onSurfaceCreated so deleteTextures can free textures later; until then it is null,
     * and deleteTextures clears its maps without deleting anything.
     */
    private var gl: GL10? = null

    override fun resume() {
        //do nothing
    }

    companion object {
        /**
         * Vertex (-1,-1) maps to t=1, so the bitmap's top row, which texImage2D places at t=0, is
         * drawn at the top of the quad.
         */
        val TEXTURE_COORDS = floatArrayOf(
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
        )

        /**
         * Bottom-left, bottom-right, top-left, top-right: as a GL_TRIANGLE_STRIP these four points
         * form two triangles covering the square from -1 to 1.
         */
        val CUBE_VERTICES = floatArrayOf(
            -1.0f, -1.0f,
            +1.0f, -1.0f,
            -1.0f, +1.0f,
            +1.0f, +1.0f
        )

        /**
         * Both the far clip distance and the default camera distance, so the quad at z=0 sits at
         * the far plane.
         */
        const val FAR = 6f
    }

    private var paused: Boolean = false

    private var needsReload = false

    init {
        // The callback only stores the value, and onDrawFrame reads rotation when it computes each
        // layer's matrix.
        rotationAsker.onRotation = {
            rotation = it
        }
    }

    /**
     * Filled in onSurfaceCreated from the linked program; a name the shader lacks gives -1.
     */
    private var programId: Int = 0
    private var positionHandle: Int = 0
    private var textureHandle: Int = 0
    private var texCoordHandle: Int = 0
    private var matrixHandle: Int = 0
    private var maskHandle: Int = 0
    private var gyroHandle: Int = 0

    //вертексы для прорисовки поверхности
    private val vertexBuffer: FloatBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .apply {
            put(CUBE_VERTICES)
        }

    //текстурные координаты
    private val textureBuffer: FloatBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .apply {
            put(TEXTURE_COORDS)
        }

    /**
     * RGB floats in 0..1 used as the clear color; set through imageBackgroundColor.
     */
    private var backgroundColor = floatArrayOf(0f, 0f, 0f)

    private var viewMatrix = FloatArray(16) { 0f }
    private var projectionMatrix = FloatArray(16) { 0f }
    private var viewProjectionMatrix = FloatArray(16) { 0f }

    /**
     * Read only by updateViewMatrix, which onDrawFrame calls at the end of each frame, so a change
     * shows on the following frame.
     */
    var cameraZ = FAR

    private fun updateViewMatrix() {
        // Camera sits on the z axis at cameraZ, looks at the origin, and has +y as up.
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, cameraZ, 0f, 0f, 0f, 0f, 1f, 0f)
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
    }

    private fun updateProjectionMatrix() {
        // Example: for a 1080x1920 surface with resolution.max 1920, iwRatio = 6*1920*1.28 =
        // 14745.6, so ratio = (0.0732, 0.1302) and translationRatio = (0.4395, 0.78125).
        val iwRatio = FAR * (resolution.max * 1.28f)
        ratio.set(resolution.width / iwRatio, resolution.height / iwRatio)
        translationRatio.set(resolution.width / (1.28f * resolution.max), resolution.height / (1.28f * resolution.max))
        // The near plane is at 1, so at the quad's distance of 6 the visible half-extent is
        // 6*ratio = translationRatio. The quad, with half-size 1, therefore overhangs each edge by
        // 1 - translationRatio.
        Matrix.frustumM(
            projectionMatrix, 0,
            -ratio.x, ratio.x,
            -ratio.y, ratio.y, 1f, FAR
        )
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        this.gl = gl

        // Alpha 0 makes uncovered pixels fully transparent.
        GLES20.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], 0f)

        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glEnable(GLES20.GL_BLEND)
        // Source colors are added unscaled while the destination is scaled by 1 - alpha, which
        // suits colors already multiplied by alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        // In the fragment shader, sampling at textureCoordinate plus gyro times the mask's green
        // channel shifts the image inside the quad. Fragments with zero alpha are discarded, so
        // they write neither color nor depth.
        programId = GlUtils.loadProgram(
            """
            attribute vec4 position;
            uniform mat4 locationMatrix;
            attribute vec2 inputTextureCoordinate;
            varying vec2 textureCoordinate;
            void main() {
                gl_Position = locationMatrix * position;
                textureCoordinate = inputTextureCoordinate;
            }
            """.trimIndent(),
            """
            precision mediump float;
            uniform sampler2D inputImageTexture;
            varying vec2 textureCoordinate;
            uniform sampler2D maskTexture;
            uniform vec2 gyro;
            void main() {
                vec4 mapColor = texture2D(maskTexture, textureCoordinate);
                vec2 displacement = vec2(gyro * mapColor.g);
                gl_FragColor = texture2D(inputImageTexture, textureCoordinate + displacement);
                if(gl_FragColor.a == 0.0) {
                    discard;
                }
            }
            """.trimIndent()
        )

        positionHandle = GLES20.glGetAttribLocation(programId, "position")
        textureHandle = GLES20.glGetUniformLocation(programId, "inputImageTexture")
        texCoordHandle = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate")
        matrixHandle = GLES20.glGetUniformLocation(programId, "locationMatrix")
        maskHandle = GLES20.glGetUniformLocation(programId, "maskTexture")
        gyroHandle = GLES20.glGetUniformLocation(programId, "gyro")

        GLES20.glUseProgram(programId)

        // Must follow glUseProgram and run with this surface's context current, because texture
        // ids belong to the context.
        loadTextures()

        vertexBuffer.position(0)
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        GLES20.glEnableVertexAttribArray(positionHandle)
        GLES20.glEnableVertexAttribArray(gyroHandle)

        textureBuffer.position(0)
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer)
        GLES20.glEnableVertexAttribArray(texCoordHandle)

        // The projection is built in onSurfaceChanged, so here only the view half is combined.
        updateViewMatrix()
    }

    override fun onDrawFrame(gl: GL10?) {
        // The clear uses the color set earlier; a color changed here takes effect at the next
        // frame's clear.
        gl?.glClear(GLES10.GL_COLOR_BUFFER_BIT or GLES10.GL_DEPTH_BUFFER_BIT)
        gl?.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], 0f)

        rotationAsker.needRotation?.invoke()

        // Texture changes are deferred to this point because texture calls must run on the GL
        // thread that owns the context.
        if (needsReload) {
            deleteTextures()
            loadTextures()
            needsReload = false
        }

        imageLayers.forEach {
            synchronized(layerTextures) {
                val layerTexture = layerTextures[it.index]
                // Static layers share the plain view-projection matrix and never move with
                // rotation.
                val layerMatrix: FloatArray = if (it.static) {
                    viewProjectionMatrix
                } else {
                    computeLayerMatrix(
                        viewProjectionMatrix,
                        rotation,
                        it.power
                    )
                }
                // A layer whose bitmap was null or recycled has no texture and is not drawn.
                if (layerTexture != null) {
                    gl?.glActiveTexture(GLES10.GL_TEXTURE0)
                    gl?.glBindTexture(GLES10.GL_TEXTURE_2D, layerTexture)
                    GLES20.glUniform1i(textureHandle, 0)
                    synchronized(maskTextures) {
                        // The mask is bound only when both a mask texture and the layer's mask
                        // settings exist; otherwise the gyro uniform is zero and nothing shifts.
                        GLES20.glUniform2f(gyroHandle, 0f, 0f)
                        // Relative to its quad, a masked fragment shows content shifted by twice
                        // the gyro value, opposite in sign to the translation computeLayerMatrix
                        // gives the layer; green 0 means no shift.
                        maskTextures[it.index]?.let { maskTexture ->
                            it.mask?.let{ mask ->
                                gl?.glActiveTexture(GLES10.GL_TEXTURE1)
                                gl?.glBindTexture(GLES10.GL_TEXTURE_2D, maskTexture)
                                GLES20.glUniform1i(maskHandle, 1)
                                GLES20.glUniform2fv(
                                    gyroHandle, 1, FloatBuffer.wrap(
                                        floatArrayOf(
                                            rotation[0] * (1f - translationRatio.x) * mask.power.x * 0.5f,
                                            rotation[1] * (1f - translationRatio.y) * mask.power.y * 0.5f
                                        )
                                    )
                                )
                            }
                        }
                    }

                    gl?.glActiveTexture(GLES10.GL_TEXTURE0)
                    GLES20.glUniformMatrix4fv(
                        matrixHandle,
                        1,
                        false,
                        layerMatrix,
                        0
                    )
                    // Draws the four vertices bound in onSurfaceCreated as one quad.
                    gl?.glDrawArrays(GLES10.GL_TRIANGLE_STRIP, 0, 4)
                }
            }

        }

        //в конце обновим продольную ось камеры
        updateViewMatrix()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        resolution.set(width, height)
        // A square surface counts as landscape.
        rotationAsker.orientation = if (height > width) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE

        GLES20.glViewport(0, 0, width, height)
        updateProjectionMatrix()
    }
    private val layerTextures = hashMapOf<Int, Int>()
    private val maskBitmaps = hashMapOf<Int, Bitmap?>()
    private val maskTextures = hashMapOf<Int, Int>()

    /**
     * reset runs first, so old bitmaps and textures are dropped and needsReload is set before the
     * new layers are stored.
     */
    fun onImage(image: ParallaxImage) {
        reset()
        imageBackgroundColor = image.backgroundColor
        imageResolution = image.resolution
        imageLayers = image.layers
    }

    override fun reset() {
        clearBitmaps()
        deleteTextures()
        cameraZ = FAR
        needsReload = true
    }

    override fun pause() {
        paused = true
        // With rotation at zero, every moving layer and mask offset is drawn centred until new
        // rotation values arrive.
        rotation = floatArrayOf(0f, 0f)
    }

    override fun destroy() {
        clearBitmaps()
        // Frees the program linked in onSurfaceCreated; a new surface builds a fresh one.
        GLES20.glDeleteProgram(programId)
        deleteTextures()
        cameraZ = FAR
    }

    // the setter only updates the clear color; the getter keeps returning the initial hex value
    override var imageBackgroundColor: String = "#000000"
        set(value) {
            backgroundColor = hexToRgbFloats(value)
        }

    private fun hexToRgbFloats(rgb: String): FloatArray {
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse. Example:
        // "#336699" gives 51, 102 and 153, which become 0.2, 0.4 and 0.6. Any alpha is dropped.
        val color = Color.parseColor(rgb)
        return floatArrayOf(
            Color.red(color) / 255f,
            Color.green(color) / 255f,
            Color.blue(color) / 255f
        )
    }

    /**
     * Only sets the flag; textures are rebuilt on the GL thread at the next onDrawFrame.
     */
    fun needUpdate() {
        needsReload = true
    }

    /**
     * A later call with the same index replaces the stored mask. A texture is made only at the
     * next reload, and a null mask is kept but never uploaded.
     */
    fun addBitmapLayerMask(index: Int, mask: Bitmap?) {
        synchronized(maskBitmaps) {
            maskBitmaps.put(index, mask)
        }
    }

    /**
     * Each map is locked on its own, so the two are not cleared as one step.
     */
    fun clearBitmaps() {
        synchronized(bitmapLayers) {
            bitmapLayers.clear()
        }
        synchronized(maskBitmaps) {
            maskBitmaps.clear()
        }
    }

    /**
     * Locks are taken as the texture map first, then the bitmap map. Null or recycled bitmaps are
     * skipped, so their indices have no texture entry.
     */
    private fun loadTextures() {
        synchronized(layerTextures) {
            synchronized(bitmapLayers) {
                bitmapLayers.forEach {
                    if (it.value != null && !it.value!!.isRecycled) {
                        layerTextures.put(it.key, GlUtils.loadTexture(it.value!!))
                    }
                }
            }
        }
        synchronized(maskTextures) {
            synchronized(maskBitmaps) {
                maskBitmaps.forEach {
                    if (it.value != null && !it.value!!.isRecycled) {
                        maskTextures.put(it.key, GlUtils.loadTexture(it.value!!))
                    }
                }
            }
        }
    }

    /**
     * Clears the maps even when gl is null, so onDrawFrame then finds no textures until
     * loadTextures runs again.
     */
    private fun deleteTextures() {
        synchronized(layerTextures) {
            layerTextures.forEach {
                gl?.glDeleteTextures(1, intArrayOf(it.value), 0)
            }
            layerTextures.clear()
        }
        synchronized(maskTextures) {
            maskTextures.forEach {
                gl?.glDeleteTextures(1, intArrayOf(it.value), 0)
            }
            maskTextures.clear()
        }
    }

    override var imageResolution: Resolution = Resolution(0, 0)
        set(value) {
            field = value
            updateProjectionMatrix()
        }

    /**
     * Example: translationRatio.x 0.4395, rotation[0] 1 and power.x 1 give x = 1*0.5605*1*0.5 =
     * 0.28, half the quad's overhang. Positive rotation[1] moves the layer down because of the
     * minus sign. Fresh arrays are made on each call.
     */
    private fun computeLayerMatrix(projectionViewMatrix: FloatArray, rotation: FloatArray, power: Power): FloatArray {
        val viewMatrix = FloatArray(16) { 0f }
        val computedMatrix = FloatArray(16) { 0f }
        Matrix.setIdentityM(viewMatrix, 0)

        Matrix.translateM(
            viewMatrix, 0,
            rotation[0] * (1f - translationRatio.x) * power.x * 0.50f,
            -rotation[1] * (1f - translationRatio.y) * power.y * 0.50f,
            0f
        )

        Matrix.multiplyMM(computedMatrix, 0, projectionViewMatrix, 0, viewMatrix, 0)

        return computedMatrix
    }
}
