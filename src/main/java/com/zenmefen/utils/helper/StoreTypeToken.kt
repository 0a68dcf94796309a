package com.zenmefen.utils.helper

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Store

/**
 * create type token to help GSON parse the store object from json to the object and vice versa
 */
class StoreTypeToken : TypeToken<Store?>()
