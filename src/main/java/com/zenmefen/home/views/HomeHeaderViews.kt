package com.zenmefen.home.views

import activity.ActivityMainBinding

/** The order tracker card's root, under the name the home screen gives it. */
val ActivityMainBinding.rootLayout: Any?
    get() = root
