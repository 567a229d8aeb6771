/*
 * Pairs a file's Uri with a name string for it.
 */
package com.galvotro.wallpaper.model

import android.net.Uri

data class FormFile(val uri: Uri, val name: String)
