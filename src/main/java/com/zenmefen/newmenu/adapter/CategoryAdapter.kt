package com.zenmefen.newmenu.adapter

/**
 * The home page's category tiles adapter under the name its loader uses (BackgroundTaskRunner 24 builds it with the
 * categories, the activity and the page as callback, which ActionClickListener 28 reads back from NewHomeMenuAdapter).
 */
typealias CategoryAdapter = NewHomeMenuAdapter
