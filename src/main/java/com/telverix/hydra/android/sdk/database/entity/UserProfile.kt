/*
 * Holds a user profile as a nullable id and a nullable data string.
 */
package com.telverix.hydra.android.sdk.database.entity

data class UserProfile(val id: Int?, val data: String?)
