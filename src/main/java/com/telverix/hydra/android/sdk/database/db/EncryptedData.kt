/*
 * Wraps a string value that EncryptionConverter transforms for Room storage.
 */
package com.telverix.hydra.android.sdk.database.db

data class EncryptedData (val value :String)
