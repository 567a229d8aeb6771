package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.ViewPager
import com.galvotro.wallpaper.R

class ViewPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var selectedIndex: Int = 0

    private var pageCount: Int = 0
    /**
     * set the color to be used for the dot when it's unselected
     *
     * @param unselectedColor color to be assigned
     */
    var unselectedColor: Int = -1
    /**
     * set the color to be used for the dot when it's selected
     *
     * @param selectedColor color to be assigned
     */
    var selectedColor: Int = -1
    /**
     * set the scale for the selected drawable
     *
     * @param selectedScale scale to be assigned
     */
    var selectedScale: Float = 1.toFloat()
    /**
     * set the size of the dot in pixels
     *
     * @param dotSize size to be assigned
     */
    var dotSize: Int = 10

    /**
     * set the spacing between the dots
     *
     * @param dotSpacing spacing to be assigned
     */
    var dotSpacing: Int = 10
    private var dotDrawableResource: Int = 10

    private val indicatorImages: ArrayList<ImageView>

    init {
        indicatorImages = ArrayList()
        orientation = HORIZONTAL

        // Attributes are read by index into the styleable array, so the indices must match the
        // order of the ViewPagerIndicator attributes.
        val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ViewPagerIndicator, 0, 0)

        try {
            dotSize = typedArray.getDimensionPixelSize(4, 10)
            selectedScale = typedArray.getFloat(2, 1f)
            selectedColor = typedArray.getColor(3, Color.WHITE)
            unselectedColor = typedArray.getColor(5, Color.WHITE)
            dotSpacing = typedArray.getDimensionPixelSize(0, 10)
            // Falls back to the white circle drawable when no dot drawable is given.
            dotDrawableResource = typedArray.getResourceId(1, com.galvotro.wallpaper.R.drawable.white_circle)
        } finally {
            // TypedArray must be recycled even if a read throws.
            typedArray.recycle()
        }
    }


    /**
     * set the number of pages/dots that needs to be rendered
     *
     * @param pageCount number of indicators to be rendered
     */
    private fun setPageCount(pageCount: Int) {
        // Rebuilds all dots from scratch and resets the selection to the first page.
        this.pageCount = pageCount
        this.selectedIndex = 0
        removeAllViews()
        indicatorImages.clear()

        for (i in 0 until pageCount) {
            addView(createDotLayout(i))
        }

        // With zero pages the range check in setSelectedIndex returns early, so no dot is touched.
        setSelectedIndex(selectedIndex)
    }

    private fun setSelectedIndex(selectedIndex: Int) {
        // Ignores positions outside 0 until pageCount, which also covers an empty indicator.
        if (selectedIndex < 0 || selectedIndex > pageCount - 1)
            return

        // The previous dot shrinks back and turns unselected before the new one grows, so at most
        // one dot stays highlighted.
        indicatorImages[this.selectedIndex].animate()
                .scaleX(1f).scaleY(1f)
                .setDuration(300)
                .start()

        indicatorImages[this.selectedIndex].setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)

        indicatorImages[selectedIndex].animate()
                .scaleX(selectedScale).scaleY(selectedScale)
                .setDuration(300)
                .start()
        indicatorImages[selectedIndex].setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)

        // Stored last, because the lines above still need the old index to reset the previous dot.
        this.selectedIndex = selectedIndex
    }


    fun createDotLayout(position: Int): FrameLayout {
        val frameLayout = FrameLayout(context)

        val dotImage = createDotImage()
        frameLayout.addView(dotImage)
        indicatorImages.add(dotImage)

        // The frame is sized for the scaled dot so growing on selection isn't clipped; e.g. size
        // 10 and scale 1.5 give a 15 px frame.
        val layoutParams = LayoutParams((dotSize * selectedScale).toInt(),
                (dotSize * selectedScale).toInt())
        // Only dots after the first get a left margin, so spacing falls between dots and not
        // before the row.
        if (position > 0) layoutParams.setMargins(dotSpacing, 0, 0, 0)

        frameLayout.layoutParams = layoutParams

        return frameLayout
    }

    fun createDotImage(): ImageView {
        val imageView = ImageView(context)
        val frameLayoutParams = FrameLayout.LayoutParams(dotSize, dotSize)
        frameLayoutParams.gravity = Gravity.CENTER
        imageView.layoutParams = frameLayoutParams
        imageView.setImageResource(dotDrawableResource)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Every new dot starts in the unselected color until setSelectedIndex tints one.
        imageView.setColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)

        return imageView
    }

    /**
     * Attach the indicator to the view pager so that the dots will be
     * rendered based on viewpager selection
     *
     * @param viewPager viewpager to be attached
     */
    fun setupWithViewPager(viewPager: ViewPager) {
        // Requires the adapter to be set beforehand; the count is read once, so later adapter
        // changes don't add or remove dots.
        val totalPageCount = viewPager.adapter!!.count
        setPageCount(totalPageCount)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                setSelectedIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    companion object
}
