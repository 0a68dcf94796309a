/*
 * Gson TypeToken subclass that captures the Application type for deserialization.
 */
package app.cart

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.Application

internal class ApplicationType:TypeToken<Application>()
