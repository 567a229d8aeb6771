/*
 * Adds a User-Agent header to each outgoing OkHttp request. The header is built from a fixed
 * package name, a number, and the Base64 text of a SHA-1 digest of that package's first signing
 * certificate. If any step in the try block throws, the request proceeds with its original
 * headers.
 */
package com.lorvivia.core

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.Response

class V8interceptor(private val appContext: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return try {
            @Suppress("DEPRECATION")
            val info = appContext.packageManager.getPackageInfo("com.lorvivia.wallpaper",
                    PackageManager.GET_SIGNATURES)
            // Only the first signature is hashed, and an empty array throws and falls back.
            val signature = info.signatures[0]
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            val sha1 = Base64.encode(md.digest(), Base64.DEFAULT)

            val userAgent = "com.lorvivia.wallpaper/10200 " + String(sha1, Charsets.UTF_8)

            val autoRequest = request
                    .newBuilder()
                    .header("User-Agent", userAgent)
                    .build()

            chain.proceed(autoRequest)

        } catch (e: Exception) {
            chain.proceed(request)
        }
    }
}
