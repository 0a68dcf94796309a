package com.zenmefen.model

/**
 * مودل خاص بتحديد نوع السيرفر
 */
data class ServerType(
    var url: String,
    val displayName: String,
    val contentUrlPrefix: String,
    val isProd: Boolean
)
