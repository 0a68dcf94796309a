/*
 * Turns a JSON error response into a string by reading the "code" of its "error" field, which may
 * be an object or an array whose first element is used, and looking it up in SessionStore
 * translations. getErrorCode passes the result to a callback and falls back to an empty string.
 * getErrorMessage returns it and falls back to the caller's default or the error's "detail". JSON
 * parsing failures are printed and leave the fallback in place.
 */
package com.zenmefen.utils.handler

import com.zenmefen.utils.helper.SessionStore

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * error handler
 */
object ErrorHandler {
    @JvmStatic
    fun getErrorCode(response: Any, code: (String) -> Unit) {
        var errorCode = ""
        try {
            // A response that is not a JSONObject gets "" at once.
            if (response !is JSONObject) {
                code(errorCode)
                return
            }
            // A missing "error" key throws JSONException, which is caught below, so the callback
            // still gets "".
            val error = response.get("error")
            if (error is JSONObject) {
                val errorCodeString = if (error.has("code")) error.getString("code") else ""
                if (errorCodeString.isNotEmpty()) {
                    // The raw code is the translation key here, unlike the "error_code_" key in
                    // getErrorMessage.
                    errorCode = SessionStore.getInstance().getTranslations(errorCodeString)
                }
            } else if (error is JSONArray) {
                // An empty array throws here, which is caught, and the result stays "".
                val errorObj = error.getJSONObject(0)
                val errorCodeString = if (errorObj.has("code")) errorObj.getString("code") else ""
                if (errorCodeString.isNotEmpty()) {
                    errorCode = SessionStore.getInstance().getTranslations(errorCodeString)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The callback runs once, with either the translation or "".
        code.invoke(errorCode)
    }

    @JvmStatic
    fun getErrorMessage(response: Any?, defaultErrorMsg: String, forceErrorMessage: String? = null): String {
        // A non-null forced message is returned without parsing the response.
        if (forceErrorMessage != null) return forceErrorMessage
        var errorMsg = defaultErrorMsg
        try {
            if (response is JSONObject) {
                val error = response.get("error")
                if (error is JSONObject) {
                    var errorCode = ""
                    // Code "42" becomes the key "error_code_42".
                    if (error.has("code")) errorCode = "error_code_" + error.getString("code")
                    if (errorCode.isNotEmpty()) {
                        errorMsg = SessionStore.getInstance().getTranslations(errorCode)
                    }
                    // The detail text replaces the lookup only when the translation counts as
                    // missing.
                    if (translationNotFound(errorCode, errorMsg) && error.has("detail")) {
                        if (!error.isNull("detail")) {
                            // A JSON null detail keeps the message found so far.
                            errorMsg = error.getString("detail")
                        }
                    }
                } else if (error is JSONArray) {
                    // Unlike getErrorCode, an empty array is checked here and keeps the default
                    // message.
                    if (error.length() > 0) {
                        val errorObj = error.getJSONObject(0)
                        var errorCode = ""
                        if (errorObj.has("code")) errorCode = "error_code_" + errorObj.getString("code")
                        if (errorCode.isNotEmpty()) {
                            errorMsg = SessionStore.getInstance().getTranslations(errorCode)
                        }
                        if (translationNotFound(errorCode, errorMsg) && errorObj.has("detail")) {
                            if (!errorObj.isNull("detail")) {
                                errorMsg = errorObj.getString("detail")
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return errorMsg
    }


    private fun translationNotFound(
            errorCode: String,
            errorMsg: String,
    ): Boolean {
        // A translation counts as missing if it is empty or contains the key: for "error_code_42",
        // a lookup result of "error_code_42" returns true.
        return errorCode.isEmpty() || errorMsg.isEmpty() || errorMsg.contains(errorCode, ignoreCase = true)
    }
}
