/*
 * Chains several GL filters into one, rendering each filter's output into an offscreen texture
 * that the next filter samples. Nested groups are flattened into mergedFilters at construction and
 * on addFilter, and that flat list drives both drawing and framebuffer allocation.
 * onOutputSizeChanged has to run after init and before drawing, because it creates the
 * mergedFilters.size − 1 framebuffer/texture pairs; until then onDraw draws nothing. onDestroy
 * frees those GL objects and destroys the child filters.
 */
package com.lorvivia.gpuimage

import android.annotation.SuppressLint
import android.content.Context
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

open class GLFilterGroup @JvmOverloads constructor(
        context: Context,
        var filters: ArrayList<GLFilter> = ArrayList()
) : GLFilter(context) {
    /**
     * One framebuffer per non-last merged filter, index-aligned with textures; while null, onDraw
     * skips drawing.
     */
    private var framebuffers: IntArray? = null
    /**
     * Colour attachment of the framebuffer at the same index: textures[i] holds filter i's output
     * and becomes filter i+1's input.
     */
    private var textures: IntArray? = null
    /**
     * Direct, native-order float buffer (4 bytes per float) with position reset to 0 so reads
     * start at the first vertex; used for every filter after the first.
     */
    private val cubeBuffer = ByteBuffer.allocateDirect(GLRenderer.CUBE.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer().apply {
                put(GLRenderer.CUBE).position(0)
            }
    private val textureBuffer = ByteBuffer.allocateDirect(GLRenderer.TEXTURE_NO_ROTATION.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer().apply {
                put(GLRenderer.TEXTURE_NO_ROTATION).position(0)
            }
    /**
     * Leaf filters in draw order, with each nested group replaced by its own flattened contents.
     */
    private val mergedFilters = ArrayList<GLFilter>()
    /**
     * Alternative texture coordinates, used only for the last filter when the flattened chain has
     * an even count.
     */
    private val flipTextureBuffer = ByteBuffer.allocateDirect(8 * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer().apply {
                val flipTexture = floatArrayOf(
                        0.0f, 0.0f,
                        1.0f, 0.0f,
                        0.0f, 1.0f,
                        1.0f, 1.0f)
                put(flipTexture).position(0)
            }

    /**
     * Builds the flat list from any filters passed to the constructor.
     */
    init {
        updateMergedFilters()
    }

    /**
     * Null is ignored; otherwise the flat list is rebuilt so the new filter joins the next size
     * change and draw.
     */
    fun addFilter(aFilter: GLFilter?) {
        if (aFilter == null) {
            return
        }
        filters.add(aFilter)
        updateMergedFilters()
    }

    private fun releaseBuffers() {
        if (textures != null) {
            GLES20.glDeleteTextures(textures!!.size, textures, 0)
            textures = null
        }
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(framebuffers!!.size, framebuffers, 0)
            framebuffers = null
        }
    }

    /**
     * A nested group refreshes its own list first, so groups are flattened to any depth, e.g. [A,
     * Group[B, Group[C]]] becomes [A, B, C].
     */
    private fun updateMergedFilters() {
        mergedFilters.clear()
        for (filter in filters) {
            if (filter is GLFilterGroup) {
                filter.updateMergedFilters()
                filter.mergedFilters.apply {
                    if (isNotEmpty()) mergedFilters.addAll(this)
                }
                continue
            }
            mergedFilters.add(filter)
        }
    }

    /**
     * GL objects are freed before the children are destroyed and the base teardown runs.
     */
    override fun onDestroy() {
        releaseBuffers()
        for (filter in filters) {
            filter.destroy()
        }
        super.onDestroy()
    }

    /**
     * Suppresses the lint check against calling onDraw directly, which this method does for each
     * child.
     */
    @SuppressLint("WrongCall")
    public override fun onDraw(textureId: Int, cubeBuffer: FloatBuffer, textureBuffer: FloatBuffer) {
            var textureId = textureId
            // Queued tasks run even when drawing is then skipped.
            runPendingOnDrawTasks()
            if (!isInitialized || framebuffers == null || textures == null) {
                return
            }
            val size = mergedFilters.size
            // Example with three filters: filter 0 draws the input into framebuffer 0, filter 1
            // samples textures[0] into framebuffer 1, filter 2 samples textures[1] into the
            // currently bound target, and the odd count selects textureBuffer.
            for (i in 0 until size) {
                val filter: GLFilter = mergedFilters[i]
                val isNotLast = i < size - 1
                if (isNotLast) {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers!![i])
                    GLES20.glClearColor(0f, 0f, 0f, 0f)
                }
                // With a single filter, index 0 is also the last, so it draws with the caller's
                // buffers and no framebuffer.
                if (i == 0) {
                    // Only the first filter gets the caller's geometry and texture coordinates;
                    // later ones use this group's own buffers.
                    filter.onDraw(textureId, cubeBuffer, textureBuffer)
                } else if (i == size - 1) {
                    filter.onDraw(textureId, this.cubeBuffer, if (size % 2 == 0) flipTextureBuffer else this.textureBuffer)
                } else {
                    filter.onDraw(textureId, this.cubeBuffer, this.textureBuffer)
                }
                // Unbinds, then switches the next filter's input to the texture just written.
                if (isNotLast) {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                    textureId = textures!![i]
                }
            }

    }

    /**
     * Children are initialised only after this group's own init.
     */
    override fun onInit() {
        super.onInit()
        for (filter in filters) {
            filter.init()
        }
    }

    /**
     * Size goes to direct children only, nested groups pass it on themselves; existing pairs are
     * released so each call reallocates at the new size.
     */
    override fun onOutputSizeChanged(width: Int, height: Int) {
        super.onOutputSizeChanged(width, height)
        if (framebuffers != null) {
            releaseBuffers()
        }
        for (filter in filters) {
            filter.onOutputSizeChanged(width, height)
        }
        // N merged filters need N−1 pairs because the last draws to the bound target; with none,
        // buffers stay null and onDraw returns early.
        if (mergedFilters.size > 0) {
            val size = mergedFilters.size - 1
            framebuffers = IntArray(size)
            textures = IntArray(size)
            for (i in 0 until size) {
                GLES20.glGenFramebuffers(1, framebuffers!!, i)
                GLES20.glGenTextures(1, textures!!, i)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures!![i])
                // Allocates an empty width×height RGBA texture with linear filtering and edge
                // clamping.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width,
                        height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null)
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                        GLES20.GL_LINEAR.toFloat())
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                        GLES20.GL_LINEAR.toFloat())
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
                        GLES20.GL_CLAMP_TO_EDGE.toFloat())
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
                        GLES20.GL_CLAMP_TO_EDGE.toFloat())

                // Attaches the texture as colour attachment 0 so rendering into this framebuffer
                // fills it.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers!![i])
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, textures!![i], 0)

                // Leaves the default framebuffer and no texture bound after allocation.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            }
        }
    }
}
