/*
 * Abstract base activity with Dagger Android injection and no behaviour of its own.
 */
package com.galvotro.wallpaper.tests

import android.annotation.SuppressLint
import dagger.android.support.DaggerAppCompatActivity

@SuppressLint("Registered")
abstract class IdlerActivity : DaggerAppCompatActivity()
