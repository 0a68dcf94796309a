package com.zenmefen.payment.views

/** One line of the order that MoyasarActivity reads from its "menu_items" JSON extra (name and price). */
data class Item(val name: String? = null, val price: Double = 0.0)
