package com.zenmefen.menu.view

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.zenmefen.utils.helper.SingleUseHolder
import logging.Logger2
import observers.LiveDataUtils

/** Observes for the owner's lifecycle (LiveDataUtils.observe in the call form the menu screen uses). */
fun <T> LiveData<T>.observeSafely(owner: LifecycleOwner, block: (T) -> Unit) =
    LiveDataUtils.observe(this, owner, Observer { block(it) })

/** Runs block with the held value the first time only. */
fun <T> SingleUseHolder<T>.handleIfNotHandled(block: (T) -> Unit) {
    val value = take() ?: return
    block(value)
}

fun NavController.navigateTo(route: String) = Logger2.navigateTo(this, route)

fun NavController.navigateTo(uri: Uri) = navigate(uri)
