/*
 * Subclassing TypeToken keeps List<String> at runtime, so Gson can read string lists despite
 * erasure.
 */
package app.cart

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
