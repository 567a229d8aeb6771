/*
 * Stateless extension helpers that forward to platform and library calls. They cover time
 * conversion and typed ViewModel lookup scoped to an activity, fragment, host activity or parent
 * fragment. They also cover LiveData updates and mapping, fragment transactions, view inflation
 * and Parcel boolean access through ParcelCompat.
 */
@file:JvmName("ExtensionsKt")

package com.galvotro.wallpaper.lib

import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.ParcelCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.toEpochMilli(): Long =
        this.toInstant().toEpochMilli()

inline fun <reified VM : ViewModel> FragmentActivity.viewModelProvider(provider: ViewModelProvider.Factory): VM =
        ViewModelProviders.of(this, provider).get(VM::class.java)

inline fun <reified VM : ViewModel> Fragment.viewModelProvider(provider: ViewModelProvider.Factory): VM =
        ViewModelProviders.of(this, provider).get(VM::class.java)

inline fun <reified VM : ViewModel> Fragment.activityViewModelProvider(provider: ViewModelProvider.Factory): VM =
        ViewModelProviders.of(requireActivity(), provider).get(VM::class.java)

/**
 * Throws if the fragment has no parent fragment, because of the non-null assertion.
 */
inline fun <reified VM : ViewModel> Fragment.parentViewModelProvider(provider: ViewModelProvider.Factory): VM =
        ViewModelProviders.of(parentFragment!!, provider).get(VM::class.java)

/**
 * Runs f and then returns true, so a handler that must report an event as handled can do its work
 * and return in one expression.
 */
inline fun consume(f: () -> Unit): Boolean {
    f()
    return true
}

/**
 * Skips the assignment when the new value equals the current one, so observers are not
 * re-notified. Like any setValue call, it must run on the main thread.
 */
fun <T> MutableLiveData<T>.setValueIfNew(newValue: T) {
    if (this.value != newValue) {
        this.value = newValue
    }
}

/**
 * Returns the receiver unchanged. Reading it off a when makes that when an expression, so the
 * compiler requires every case to be covered.
 */
val <T> T.checkAllMatched: T
    get() = this

/**
 * The block must return the transaction it configures, which is then committed with commit, so it
 * runs asynchronously.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.func().commit()
}

/**
 * The parent supplies the layout params; by default the view is not attached to it.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(this.context).inflate(layout, this, attachToRoot)

fun <X, Y> LiveData<X>.map(body: (X) -> Y): LiveData<Y> = Transformations.map(this) { body(it) }

fun Parcel.readBooleanUsingCompat(): Boolean =
        ParcelCompat.readBoolean(this)

fun Parcel.writeBooleanUsingCompat(value: Boolean) =
        ParcelCompat.writeBoolean(this, value)
