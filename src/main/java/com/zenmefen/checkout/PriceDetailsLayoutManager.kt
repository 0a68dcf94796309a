package com.zenmefen.checkout

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager for the charges list, which never scrolls vertically. LinearLayoutManager
 * does not read its context, so none is passed.
 */
class PriceDetailsLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
