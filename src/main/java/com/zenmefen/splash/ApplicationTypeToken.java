/*
 * Gson type token that carries the generic type Application for deserialisation.
 */
package com.zenmefen.splash;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;

class ApplicationTypeToken extends TypeToken<Application> {
}
