/*
 * Gson TypeToken capturing ArrayList<ServerType?> so deserialization keeps the element type.
 */
package com.zenmefen.main

import com.google.gson.reflect.TypeToken
import com.zenmefen.model.ServerType

class ServerTypeListToken : TypeToken<ArrayList<ServerType?>?>()
