package com.zenmefen.utils.helper

/** The order log (AppHelper.log / logError, sent with the order id), by the name the checkout callbacks use. */
typealias AppLogger = AppHelper

/** The order log's levels, by the name the checkout callbacks use. */
typealias LogLevel = MessageSeverity

/** AppHelper's coroutine launch (launch / launchCoroutine), by the name the login view models' lambdas use. */
typealias CoroutineHelper = AppHelper
