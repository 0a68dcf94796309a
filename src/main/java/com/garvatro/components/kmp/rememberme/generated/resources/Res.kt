/*
 * Res anchors the resource accessors: its empty nested objects only serve as receivers for
 * extension properties such as Res.drawable.cko_logo, and its two helpers join a fixed folder
 * prefix to a relative path.
 */
package com.garvatro.components.kmp.rememberme.generated.resources

import java.net.URISyntaxException
import kotlin.jvm.Throws
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.MissingResourceException
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
object Res {
  /**
   * Suspends while the library reads the file at prefix plus path into a byte array.
   */
  suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/com.garvatro.components.kmp.rememberme.generated.resources/" + path)

  @Throws(URISyntaxException::class, MissingResourceException::class)
  fun getUri(path: String): String =
    getResourceUri("composeResources/com.garvatro.components.kmp.rememberme.generated.resources/" + path)

  object drawable

  object font

  object string

  object array

  object plurals
}
