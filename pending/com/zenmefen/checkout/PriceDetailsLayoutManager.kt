package com.zenmefen.checkout

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager for the charges list, whose f() always returns false.
 */
class PriceDetailsLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {
    override fun f(): Boolean {
        return false
    }
}
