package com.zenmefen.utils.helper

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.MenuItem

import java.util.ArrayList

/**
 * create type token to help GSON parse the list of MenuItem object from json to the object and vice versa
 */
class MenuItemListTypeToken : TypeToken<ArrayList<MenuItem?>?>()
