/*
 * Builds a dialog that shows two resolutions read from DynamicParams, realScreenSize and
 * screenSize, each formatted as width x height inside one message, with a cancel button that
 * closes it.
 */
package com.galvotro.wallpaper.feature.welcome.info

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.DynamicParams
import java.util.Locale

class ResolutionDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_resolution)

        findViewById<AppCompatImageButton>(R.id.button_cancel).setOnClickListener {
            dismissDialog(it)
        }

        val locale = Locale.getDefault()
        val screenSize = DynamicParams.screenSize
        val realScreenSize = DynamicParams.realScreenSize

        val screenText = String.format(locale, "%dx%d", screenSize.width, screenSize.height)
        val realText = String.format(locale, "%dx%d", realScreenSize.width, realScreenSize.height)

        // The real size is passed first and the screen size second, so the string's placeholders
        // must expect that order; for 1440x3120 and 1080x2340 the first slot gets 1440x3120.
        val message = context.getString(
            R.string.welcome_dialog_maximum_screen_resolution_text,
            realText, screenText
        )

        findViewById<AppCompatTextView>(R.id.text_message).text = message
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

}
