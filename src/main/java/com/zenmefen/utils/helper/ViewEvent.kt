package com.zenmefen.utils.helper

/** A one-shot value posted to the screens (loading flags, error messages), by the name the cart's modifier checks use. */
typealias ViewEvent<T> = SingleUseHolder<T>
