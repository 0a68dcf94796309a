package com.garvatro.components.core.di.module

/**
 * The redirect handler's module: its one binding, the redirect delegate factory, is
 * RedirectDelegate.Factory.INSTANCE (RedirectHandlerModule_ProvideRedirectDelegateFactoryFactory).
 */
class RedirectHandlerModule
