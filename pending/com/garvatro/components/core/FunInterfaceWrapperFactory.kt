/*
 * Wraps a remember-me toggle callback in an ApmChangeHandlerAdapter, so it can be passed as a
 * reusable function object.
 */
package com.garvatro.components.core

internal object FunInterfaceWrapperFactory : ((Boolean) -> Unit) -> ApmChangeHandlerAdapter {
    override fun invoke(onRememberMeToggled: (Boolean) -> Unit): ApmChangeHandlerAdapter =
        ApmChangeHandlerAdapter(onRememberMeToggled)
}
