package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.api.BaseComponent
import com.garvatro.components.interfaces.component.StandaloneComponentOption

/**
 * The name of a standalone component, carrying the configuration it is created with; T is the
 * kind of component the name creates.
 */
@CkoPublicApi
sealed class StandaloneComponentName<T : BaseComponent>(
    override val value: String,
    open val option: StandaloneComponentOption,
) : ComponentName
