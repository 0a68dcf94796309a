package com.garvatro.components.rememberme.di;

/**
 * The remember-me component's repository module: each RepositoryModule_*Factory makes its
 * repository itself, so the module holds nothing (RememberMeComponentBuilder builds one per component).
 */
public final class RepositoryModule {
}
