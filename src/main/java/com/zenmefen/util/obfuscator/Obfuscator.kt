package com.zenmefen.util.obfuscator

import com.zenmefen.base.BaseApplication
import kotlin.experimental.xor

/**
 * Renaming these classes changes the key and breaks every stored literal.
 */
private val salt = arrayOf<Any>(BaseApplication::class.java, String::class, Int::class)

fun obfuscate(string: String): ByteArray {
    val byteString = string.toByteArray(Charsets.UTF_8)
    val byteSalt = salt.contentToString().toByteArray(Charsets.UTF_8)
    val masked = ByteArray(byteString.size) { byteString[it] xor byteSalt[it % byteSalt.size] }
    masked.contentToString()

    return masked
}

fun reveal(key: ByteArray): String {
    val byteSalt = salt.contentToString().toByteArray(Charsets.UTF_8)
    return String(ByteArray(key.size) { key[it] xor byteSalt[it % byteSalt.size] }, Charsets.UTF_8)
}
