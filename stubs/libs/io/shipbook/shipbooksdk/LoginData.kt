/* Stand-in for the Shipbook logging SDK's login request data (io.shipbook:shipbooksdk is not served). */
package io.shipbook.shipbooksdk

data class LoginData(val appId: String, val appKey: String)
