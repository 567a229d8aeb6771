/*
 * Helpers that compile and link GLSL programs, upload bitmaps as textures and read the device's
 * OpenGL ES version. loadProgram and loadTexture make GLES20 calls, so the caller must have a
 * current GL context, as the renderer's surface callbacks do. loadProgram returns 0 when either
 * shader fails to compile or the link fails.
 */
package com.galvotro.wallpaper.feature.parallax.engine.gl

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

object GlUtils {
    /**
     * After a successful link the shaders are deleted; because they are still attached, GL frees
     * them only when the program itself is deleted.
     */
    internal fun loadProgram(strVSource: String, strFSource: String): Int {
        var iVShader: Int
        var iFShader: Int
        var iProgId: Int

        iVShader = compileShader(strVSource, GLES20.GL_VERTEX_SHADER)
        iFShader = compileShader(strFSource, GLES20.GL_FRAGMENT_SHADER)

        iProgId = GLES20.glCreateProgram()

        var link = IntArray(1)
        // A failed compile returns 0 here, after the program object has already been created.
        if (iVShader == 0 || iFShader == 0) {
            return 0
        }

        GLES20.glAttachShader(iProgId, iVShader)
        GLES20.glAttachShader(iProgId, iFShader)

        GLES20.glLinkProgram(iProgId)
        GLES20.glGetProgramiv(iProgId, GLES20.GL_LINK_STATUS, link, 0)

        if (link[0] <= 0) {
            return 0
        }
        GLES20.glDeleteShader(iVShader)
        GLES20.glDeleteShader(iFShader)
        return iProgId
    }

    /**
     * Returns the shader id, or 0 when GL_COMPILE_STATUS reports failure.
     */
    private fun compileShader(strSource: String, iType: Int): Int {
        val iCompiled = IntArray(1)
        val iShader = GLES20.glCreateShader(iType)
        GLES20.glShaderSource(iShader, strSource)
        GLES20.glCompileShader(iShader)
        GLES20.glGetShaderiv(iShader, GLES20.GL_COMPILE_STATUS, iCompiled, 0)
        return when (iCompiled[0]) {
            0 -> 0
            else -> iShader
        }
    }

    /**
     * Leaves the new texture bound on the active unit.
     */
    internal fun loadTexture(img:Bitmap) :Int{
        var hTex = IntArray(1)
        GLES20.glGenTextures(1, hTex, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, hTex[0])
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        // No mipmaps are made, so a linear min filter is needed for the texture to be complete.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        // Clamping makes coordinates pushed outside 0..1, such as by the mask displacement, repeat
        // edge pixels instead of wrapping.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, img, 0)
        return hTex[0]
    }

    fun supportES2(context: Context): Boolean {
        // reqGlEsVersion keeps the major version in the upper 16 bits, so this requires version
        // 2.0 or higher.
        return glVersion(context) >= 0x20000
    }

    fun glVersion(context: Context): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val configurationInfo = activityManager.deviceConfigurationInfo
        return configurationInfo.reqGlEsVersion
    }
}
