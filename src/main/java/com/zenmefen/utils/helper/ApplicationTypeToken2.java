/*
 * Gson type token capturing Application, for parsing JSON into that type.
 */
package com.zenmefen.utils.helper;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;

class ApplicationTypeToken2 extends TypeToken<Application> {
    public ApplicationTypeToken2() {}
}
