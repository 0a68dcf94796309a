package com.zenmefen.utils.helper

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Application

/**
 * create type token to help GSON parse the application object from json to the object and vice versa
 */
class ApplicationTypeToken : TypeToken<Application?>()
