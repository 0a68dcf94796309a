package com.zenmefen.menu.view

import app.work.DispatchHandler
import com.facebook.shimmer.ShimmerFrameLayout

/** The slider's shimmer include (the menu mapper's DispatchHandler kind 19 holds its ShimmerFrameLayout root). */
val DispatchHandler.shimmerLayout: ShimmerFrameLayout
    get() = constructorParam as ShimmerFrameLayout
