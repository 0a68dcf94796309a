package com.zenmefen.utils.helper

/**
 * One published state of a screen's data (home loyalty, promotion campaign): the loaded data, or
 * null when the load failed or found nothing, taken once by the screen's observer.
 */
typealias DataState = SingleUseHolder<Any?>
