package com.galvotro.wallpaper.feature.wall

import android.text.format.Formatter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.ui.BaseActivity
import com.lorvivia.data.repository.dao.ImageDAO
import com.lorvivia.data.repository.dao.TaskDAO
import com.lorvivia.domian.ImageType
import com.lorvivia.domian.Task

/**
 * Lets the user pick which variation of the image to download (action 0) or to set (action 1).
 * Only variations the image has are listed, with their resolution and file size; the pick is
 * handed on as a new task.
 */
class ImageTypeBottomSheetDialog(
    activity: BaseActivity,
    private val imageId: Int,
    private val action: Int,
    private val onDismiss: () -> Unit,
    private val onTask: (Task) -> Unit
) : BottomSheetDialog(activity) {

    init {
        setContentView(R.layout.dialog_image_type)
        // The layout must contain image_type_list, or the dialog throws as it is built.
        val list = findViewById<LinearLayout>(R.id.image_type_list)!!
        types.forEach { type ->
            val resolution = ImageDAO.variationResolution(imageId, type) ?: return@forEach
            val row = layoutInflater.inflate(R.layout.item_image_type, list, false)
            row.findViewById<ImageView>(R.id.image_type_icon).setImageResource(type.imageRes)
            row.findViewById<TextView>(R.id.image_type_name).setText(type.nameRes)
            row.findViewById<TextView>(R.id.image_type_resolution).text = "${resolution.width}x${resolution.height}"
            row.findViewById<TextView>(R.id.image_type_size).text =
                Formatter.formatShortFileSize(context, ImageDAO.variationSize(imageId, type))
            row.setOnClickListener { onTypeClick(type) }
            list.addView(row)
        }
        // This runs on every close, including the one after a pick, because onTypeClick dismisses
        // the dialog.
        setOnDismissListener { onDismiss() }
    }

    private fun onTypeClick(type: ImageType) {
        // makeTask may give null. Then no task is handed on, but the dialog still closes.
        TaskDAO.makeTask(imageId, action, type)?.let(onTask)
        dismiss()
    }

    companion object {
        /**
         * The preview variation is only for the feed, so it is not offered.
         */
        private val types = arrayOf(ImageType.ORIGINAL, ImageType.LANDSCAPE, ImageType.PORTRAIT)
    }
}
