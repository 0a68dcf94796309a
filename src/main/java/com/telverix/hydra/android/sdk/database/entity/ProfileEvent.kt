/*
 * Holds a profile event's id, data and creation time, any of which may be null.
 */
package com.telverix.hydra.android.sdk.database.entity

data class ProfileEvent(val id: Int?, val data: String?, val createdAt: Int?)
