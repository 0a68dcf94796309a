/*
 * Room converters for EncryptedData: writes go through EncryptionUtils.crypt and reads through
 * cryptInverse, both keyed by ReportUtils.deriveKey().
 */
package com.telverix.hydra.android.sdk.database.db

import androidx.room.TypeConverter
import encryption.EncryptionUtils
import eventreport.ReportUtils

class EncryptionConverter {

    @TypeConverter
    fun fromEncryptedData(encryptedData: EncryptedData?): String? {

        // Null or empty input becomes SQL NULL; a null crypt result throws at !!, is caught, and
        // also yields null.
        if (encryptedData?.value.isNullOrEmpty()) return null

        return try {
            EncryptionUtils.crypt(encryptedData?.value, ReportUtils.deriveKey())!!
        } catch (e: Exception) {
           e.printStackTrace()
            null
        }

    }

    @TypeConverter
    fun toEncryptedData(value: String?): EncryptedData? {
        if (value.isNullOrEmpty()) return null
        return try {
            EncryptedData(EncryptionUtils.cryptInverse(value, ReportUtils.deriveKey())!!)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
