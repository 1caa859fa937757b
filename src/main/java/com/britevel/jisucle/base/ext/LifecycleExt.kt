/*
 * Observes LiveData for the lifetime of a lifecycle owner and passes only non-null values to the
 * callback; observeWith gives Java callers an owner-first form.
 */
package com.britevel.jisucle.base.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * 允许null
 */
inline fun <T> LifecycleOwner.observe(liveData: LiveData<T>, crossinline observer: (t: T) -> Unit) {
    liveData.observe(this) { t: T? ->
        t?.let(observer)
    }
}

@JvmName("observeWith")
inline fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, crossinline observer: (t: T) -> Unit) {
    owner.observe(liveData, observer)
}
