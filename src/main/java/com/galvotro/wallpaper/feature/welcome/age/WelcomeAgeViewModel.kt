/*
 * Receives the age screen's ON_CREATE lifecycle callback, since the fragment adds it as an
 * observer, and the chosen age through continueClicked when the start button is pressed.
 */
package com.galvotro.wallpaper.feature.welcome.age

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class WelcomeAgeViewModel @Inject constructor(): ViewModel(), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    fun continueClicked(currentAge: Int){

    }
}
