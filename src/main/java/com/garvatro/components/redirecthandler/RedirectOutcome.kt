package com.garvatro.components.redirecthandler

import com.garvatro.components.redirecthandler.model.RedirectResult

/** How a redirect ended (RedirectRequest's resultHandler names its first argument redirectOutcome). */
typealias RedirectOutcome = RedirectResult
