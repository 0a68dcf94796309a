package com.garvatro.components.card.di.base

/**
 * Something whose members an [Injector] fills.
 */
interface InjectionClient
