package com.garvatro.components.interfaces.mapper

/**
 * Turns one model into another (a style into a view style, a network response into a domain
 * model).
 */
fun interface Mapper<in From, out To> {
    fun map(from: From): To
}
