/*
 * Room DAO for the ClientSecret table: an insert replaces any row with the same primary key, a
 * read finds one row by account_id, and the delete clears every row.
 */
package com.telverix.hydra.android.sdk.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telverix.hydra.android.sdk.database.entity.ClientSecret

@Dao
interface ClientSecretDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClientSecret(clientSecret: ClientSecret)

    @Query("DELETE FROM ClientSecret")
    suspend fun deleteClientSecret()

    @Query("SELECT * FROM ClientSecret WHERE account_id = :accountId")
    suspend fun getClientSecret(accountId: String): ClientSecret?
}
