/*
 * Gives a checkbox an extra state_error drawable state, switched by setError, so resource
 * selectors can show an error look without touching the checked state.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import com.galvotro.wallpaper.R

class SmartCheckBox : AppCompatCheckBox {

    companion object {
        val stateError = intArrayOf(R.attr.state_error)
    }

    private var error = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        if (!error) {
            return super.onCreateDrawableState(extraSpace)
        }
        // The base array gets one spare slot, which mergeDrawableStates fills with state_error.
        val states = super.onCreateDrawableState(extraSpace + 1)
        mergeDrawableStates(states, stateError)
        return states
    }

    fun setError(isError: Boolean) {
        // Setting the flag alone changes nothing visible; refreshDrawableState makes the view
        // rebuild its states through onCreateDrawableState.
        error = isError
        refreshDrawableState()
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }
}
