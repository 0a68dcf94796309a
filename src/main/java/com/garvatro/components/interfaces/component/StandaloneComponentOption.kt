package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * The configuration a standalone component is created with.
 */
@CkoPublicApi
interface StandaloneComponentOption
