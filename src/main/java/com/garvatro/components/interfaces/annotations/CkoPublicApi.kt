/*
 * Marks public API classes, functions and constructors, kept in compiled output but not visible at
 * runtime.
 */
package com.garvatro.components.interfaces.annotations

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR
)
@Retention(AnnotationRetention.BINARY)
annotation class CkoPublicApi
