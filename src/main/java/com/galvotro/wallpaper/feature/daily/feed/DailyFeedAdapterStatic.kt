package com.galvotro.wallpaper.feature.daily.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.DynamicParams
import com.lorvivia.domian.DynamicWallpaper
import com.lorvivia.domian.ImageType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Daily (24-hour) wallpapers, one row each, showing the image of the current hour with the time it
 * starts and today's date.
 */
class DailyFeedAdapterStatic(
    private val imageClick: (id: Long, position: Int) -> Unit
) : RecyclerView.Adapter<DailyFeedAdapterStatic.Holder>() {

    var items = ArrayList<DynamicWallpaper>()

    /**
     * Appends a page to the rows already shown.
     */
    fun update(list: List<DynamicWallpaper>) {
        // Taken before addAll: with 10 rows and a page of 5, rows 10 to 14 are announced as
        // inserted.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_daily_feed_static, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val image = itemView.findViewById<ImageView>(R.id.daily_item_image)
        private val time = itemView.findViewById<TextView>(R.id.daily_item_time)
        private val date = itemView.findViewById<TextView>(R.id.daily_item_date)

        init {
            itemView.setOnClickListener {
                // A click can arrive while the row has no adapter position, during layout or after
                // removal, and is then dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    imageClick(items[adapterPosition].id, adapterPosition)
                }
            }
        }

        fun bind(wallpaper: DynamicWallpaper) {
            // The latest image whose hour has started, wrapping to the last one
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            // Example with image hours 0, 6, 12, 18: at 14:00 the first later image is index 3, so
            // index 2 (12:00) is shown; at 20:00 none is later (-1), so the last one is shown. The
            // image list must not be empty.
            val index = wallpaper.images.indexOfFirst { it.hour > hour }
                .let { if (it == -1 || it == 0) wallpaper.images.size - 1 else it - 1 }
            val dynamicImage = wallpaper.images[index]
            // Each image needs a PREVIEW variation, since getValue throws if it is missing.
            Glide.with(image)
                .applyDefaultRequestOptions(DynamicParams.previewOptions)
                .load(dynamicImage.variations.getValue(ImageType.PREVIEW).url)
                .placeholder(R.drawable.img_placeholder_black)
                .into(image)
            time.text = formatTime(dynamicImage.hour)
            date.text = formatDate()
        }
    }

    companion object {

        /**
         * Hour of the day as a clock time, e.g. 7 gives "07:00".
         */
        fun formatTime(hour: Int): String = String.format(Locale.getDefault(), "%02d:00", hour)

        /**
         * Today's date with the day of the week, in the device language.
         */
        fun formatDate(): String = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(Calendar.getInstance().time)
    }
}
