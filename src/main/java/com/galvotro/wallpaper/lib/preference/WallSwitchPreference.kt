/*
 * Extends the AndroidX switch preference so it binds the SwitchCompat found under
 * android.R.id.switchInputMethod itself. On each bind, the view's listener is detached, and the
 * checked state and on/off texts are copied from the preference. A listener is then reattached.
 * That listener asks callChangeListener to approve the toggle, then either stores the new state or
 * flips the switch back.
 */
package com.galvotro.wallpaper.lib.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat

/**
 * Preference displaying an ON/OFF dual state, possibly with a separate
 * title for each state.
 *
 *
 * This preference will store a boolean into the SharedPreferences.
 */
class WallSwitchPreference : SwitchPreferenceCompat {
    private val checkedChangeListener:CheckedChangeListener = CheckedChangeListener()

    @RequiresApi(api = 21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        val checkableView = holder.itemView.findViewById<View>(android.R.id.switchInputMethod)
        if (checkableView != null && checkableView is Checkable) {
            val isCompat = checkableView is SwitchCompat
            // Detaching first stops the isChecked assignment below from firing the listener and
            // reporting a toggle the user never made.
            if (isCompat) {
                (checkableView as SwitchCompat).setOnCheckedChangeListener(null)
            }
            checkableView.isChecked = isChecked
            if (isCompat) {
                val compat = checkableView as SwitchCompat
                compat.textOn = switchTextOn
                compat.textOff = switchTextOff
                // Reattached only after the state is set, so later changes come from the user.
                compat.setOnCheckedChangeListener(checkedChangeListener)
            }
        }
        super.onBindViewHolder(holder)
    }

    private inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (!callChangeListener(isChecked)) { //change not confirmed
                // A rejected change is undone on the view only, and the stored preference keeps
                // its old value.
                buttonView.isChecked = !isChecked
                return
            }
            // An approved change goes through the preference's own setter, which saves the boolean
            // to SharedPreferences.
            this@WallSwitchPreference.isChecked = isChecked
        }
    }
}
