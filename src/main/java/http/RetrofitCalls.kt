package http

/**
 * The names faq.DispatchingCallback gives Retrofit's call, response and callback of an untyped
 * request (the concept picker's concept request).
 */
typealias HttpCall = retrofit2.Call<Any?>

typealias ApiResponse = retrofit2.Response<Any?>

typealias HttpCallback = retrofit2.Callback<Any?>
