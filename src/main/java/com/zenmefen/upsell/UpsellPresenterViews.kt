package com.zenmefen.upsell

import app.client.plugin.ActionDispatcher
import com.ixravel.solosdk.api.models.objects.MenuItem

/**
 * The upsell presenter (the ActionDispatcher its UpsellView constructor makes, kind 23) under the names UpsellFragment
 * reads it by: the screen it drives, and the upsell items it holds.
 */
val ActionDispatcher.view: Any?
    get() = first

@Suppress("UNCHECKED_CAST")
val ActionDispatcher.currentUpsells: ArrayList<MenuItem>
    get() = second as ArrayList<MenuItem>
