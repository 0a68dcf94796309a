/*
 * Declares ten drawable resources as lazily built extension properties on Res.drawable, each
 * pointing at one XML file under the MD folder, plus a function that puts all ten into a caller's
 * map keyed by bare name. The function reads every property, so calling it builds each lazy value
 * once, and later reads get the same cached instance. Ids carry a "drawable:" prefix, while the
 * map keys leave it off.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.garvatro.components.kmp.rememberme.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Same folder prefix that Res.readBytes and Res.getUri prepend, so an item path such as
 * "${MD}drawable/cko_logo.xml" names the same file that Res.readBytes("drawable/cko_logo.xml")
 * reads.
 */
private const val MD: kotlin.String =
    "composeResources/com.garvatro.components.kmp.rememberme.generated.resources/"

/**
 * Uses map.put, so a key already in the map is overwritten rather than kept. When several
 * collectors fill one map, the last value wins for any repeated name.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: kotlin.collections.MutableMap<kotlin.String, org.jetbrains.compose.resources.DrawableResource>) {
  map.put("cko_ic_check", Res.drawable.cko_ic_check)
  map.put("cko_ic_cross", Res.drawable.cko_ic_cross)
  map.put("cko_ic_info", Res.drawable.cko_ic_info)
  map.put("cko_ic_phone", Res.drawable.cko_ic_phone)
  map.put("cko_ic_shield", Res.drawable.cko_ic_shield)
  map.put("cko_ic_thunder", Res.drawable.cko_ic_thunder)
  map.put("cko_ic_whatsapp", Res.drawable.cko_ic_whatsapp)
  map.put("cko_logo", Res.drawable.cko_logo)
  map.put("cko_secured_text", Res.drawable.cko_secured_text)
  map.put("cko_where_the_world_checks_out", Res.drawable.cko_where_the_world_checks_out)
}

/**
 * With Kotlin's default lazy mode, the resource is built under a lock on first read and that one
 * instance is returned afterwards. The empty qualifier set makes this single XML file the only
 * variant, passed with offset and size of -1.
 */
val Res.drawable.cko_ic_whatsapp: DrawableResource by lazy {
      DrawableResource(
        "drawable:cko_ic_whatsapp",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cko_ic_whatsapp.xml", -1, -1),
        )
      )
    }

val Res.drawable.cko_logo: DrawableResource by lazy {
      DrawableResource(
        "drawable:cko_logo",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cko_logo.xml", -1, -1),
        )
      )
    }

val Res.drawable.cko_ic_shield: DrawableResource by lazy {
      DrawableResource(
        "drawable:cko_ic_shield",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cko_ic_shield.xml", -1, -1),
        )
      )
    }

val Res.drawable.cko_ic_check: DrawableResource by lazy {
      DrawableResource(
        "drawable:cko_ic_check",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cko_ic_check.xml", -1, -1),
        )
      )
    }

val Res.drawable.cko_ic_cross: DrawableResource by lazy {
      DrawableResource(
        "drawable:cko_ic_cross",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cko_ic_cross.xml", -1, -1),
        )
      )
    }

val Res.drawable.cko_ic_thunder: DrawableResource by lazy {
      DrawableResource(
        "drawable:cko_ic_thunder",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cko_ic_thunder.xml", -1, -1),
        )
      )
    }

val Res.drawable.cko_ic_info: DrawableResource by lazy {
      DrawableResource(
        "drawable:cko_ic_info",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cko_ic_info.xml", -1, -1),
        )
      )
    }

val Res.drawable.cko_ic_phone: DrawableResource by lazy {
      DrawableResource(
        "drawable:cko_ic_phone",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cko_ic_phone.xml", -1, -1),
        )
      )
    }

val Res.drawable.cko_where_the_world_checks_out: DrawableResource by lazy {
      DrawableResource(
        "drawable:cko_where_the_world_checks_out",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cko_where_the_world_checks_out.xml", -1, -1),
        )
      )
    }

val Res.drawable.cko_secured_text: DrawableResource by lazy {
      DrawableResource(
        "drawable:cko_secured_text",
        setOf(
          ResourceItem(setOf(), "${MD}drawable/cko_secured_text.xml", -1, -1),
        )
      )
    }
