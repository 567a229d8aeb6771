/*
 * Adds a custom state_disabled drawable state to a MaterialButton, driven by its own flag rather
 * than the View enabled state, so state lists can style the button without changing its enabled
 * handling.
 */
package com.galvotro.wallpaper.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton
import com.galvotro.wallpaper.R

class SmartButton : MaterialButton {

    companion object {
        val stateDisabled = intArrayOf(R.attr.state_disabled)
    }

    private var disabled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        if (!disabled) {
            return super.onCreateDrawableState(extraSpace)
        }
        // Asking for one extra slot leaves room for mergeDrawableStates to append state_disabled
        // to the base states.
        val states = super.onCreateDrawableState(extraSpace + 1)
        mergeDrawableStates(states, stateDisabled)
        return states
    }

    fun setIsDisabled(isDisabled: Boolean) {
        // Without refreshDrawableState the new flag would only show after some other state change.
        disabled = isDisabled
        refreshDrawableState()
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }
}
