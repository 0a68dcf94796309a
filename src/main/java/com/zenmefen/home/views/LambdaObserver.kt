package com.zenmefen.home.views

import androidx.lifecycle.Observer

/**
 * An observer that hands each value to the observer it wraps (kind 0 of the merged SAM wrapper; HomeFragment wraps
 * its FunctionObservers in it for the streams it observes directly).
 */
class LambdaObserver<T>(private val observer: Observer<T>, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        observer.onChanged(value)
    }
}
