package com.garvatro.components.core.di

import javax.inject.Qualifier

/**
 * Marks the HTTP client that only the CVV tokenize API uses (it has no logging interceptor).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CvvTokenizeClient
