/*
 * Helpers that compile shaders, link programs, upload bitmaps to textures and read raw shader
 * resources as text. The shader and program helpers report failure by returning 0. loadTexture
 * either creates a texture or overwrites an existing one, depending on the NO_TEXTURE sentinel.
 */
package com.lorvivia.gpuimage

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import java.io.BufferedReader
import java.io.InputStreamReader

object OpenGlUtils {
    /**
     * Sentinel meaning no texture exists yet; loadTexture generates one when it is given this
     * value.
     */
    const val NO_TEXTURE = -1

    fun loadShader(strSource: String, iType: Int): Int {
        var iCompiled = IntArray(1)
        var iShader = GLES20.glCreateShader(iType)
        GLES20.glShaderSource(iShader, strSource)
        GLES20.glCompileShader(iShader)
        GLES20.glGetShaderiv(iShader, GLES20.GL_COMPILE_STATUS, iCompiled, 0)
        // A failed compile yields 0, a value GL never uses for a shader object, so callers can
        // test for it.
        if (iCompiled[0] == 0) {
            iShader = 0
        }
        return iShader
    }

    fun loadProgram(strVSource: String, strFSource: String): Int {
        var uiVShader = 0
        var uiFShader = 0
        var uiProgram = 0
        val link = IntArray(1)
        uiVShader = loadShader(strVSource, GLES20.GL_VERTEX_SHADER)
        uiFShader = loadShader(strFSource, GLES20.GL_FRAGMENT_SHADER)
        uiProgram = GLES20.glCreateProgram()
        // Returns 0 when either shader failed to compile; a failed link below also returns 0.
        if (uiVShader == 0 || uiFShader == 0) {
            return 0
        }
        GLES20.glAttachShader(uiProgram, uiVShader)
        GLES20.glAttachShader(uiProgram, uiFShader)
        GLES20.glLinkProgram(uiProgram)
        GLES20.glGetProgramiv(uiProgram, GLES20.GL_LINK_STATUS, link, 0)
        if (link[0] <= 0) {
            return 0
        }
        // A linked program keeps the compiled code, so the shader objects can be flagged for
        // deletion.
        GLES20.glDeleteShader(uiVShader)
        GLES20.glDeleteShader(uiFShader)
        return uiProgram
    }

    /**
     * Return textureId eq. to usedTexId if usedTexId != NO_TEXTURE
     * Return newTextureId if usedTexId == NO_TEXTURE
     */
    @JvmOverloads
    fun loadTexture(img: Bitmap, usedTexId: Int, recycle: Boolean = true): Int {
        val textures = IntArray(1)
        if (usedTexId == NO_TEXTURE) {
            GLES20.glGenTextures(1, textures, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
            // Linear filtering in both directions and clamp-to-edge wrapping, so edge pixels are
            // not blended with the opposite side.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, img, 0)
        } else {
            // An existing texture is overwritten from (0,0) without reallocating, so the bitmap
            // must fit within the texture's current size.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId)
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, img)
            textures[0] = usedTexId
        }
        // With the default of true the bitmap is unusable after return; GLRenderer passes false to
        // keep its own.
        if (recycle) {
            img.recycle()
        }
        return textures[0]
    }

    fun readGlsl(context: Context, resourceId: Int): String {
        val builder = StringBuilder()
        BufferedReader(InputStreamReader(context.resources.openRawResource(resourceId))).lines()
                .forEach { builder.append(it).append('\n') }
        return builder.toString()
    }

    /**
     * Reads one line ahead: the first line is read when the iterator is created, and hasNext
     * reports whether that buffered line exists.
     */
    fun BufferedReader.lines(): Iterator<String> =
            object : Iterator<String> {
                var line = readLine()
                override fun next(): String {
                    val result = line
                    line = readLine()
                    return result
                }

                override fun hasNext(): Boolean {
                    return line != null
                }
            }
}
