package com.zenmefen.utils.helper

/** The order log's levels, by the name the checkout callbacks use. */
typealias LogLevel = MessageSeverity
