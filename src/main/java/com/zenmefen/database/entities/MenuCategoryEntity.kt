package com.zenmefen.database.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.objects.MenuCategory

/*
*
* this class is similar to a domain object as it contains the same fields
* and the same naming convention; toDomain converts it to MenuCategory*/

@Entity(tableName = "categories")
@Keep
data class MenuCategoryEntity(
    @PrimaryKey var id: String = "",
    var applicationId: String = "",
    @SerializedName("name") var name: TranslatedEntity? = null,
    @SerializedName("image-uri") var image: String? = "",
    @SerializedName("display-order") var displayOrder: Int? = 0,
    @SerializedName("enabled") var enabled: Int? = 0,
    @SerializedName("excluded-locations") var excludedLocations: List<String>? = emptyList(),
    @SerializedName("excluded-apps") var excludedApps: List<String>? = emptyList(),
    @SerializedName("custom-fields") var customFields: Map<String, Any>? = null,
) {
    companion object {
        /**
         * Builds a fresh MenuCategory; applicationId is not carried over.
         */
        @JvmStatic
        fun MenuCategoryEntity.toDomain(): MenuCategory {
            val entity = this
            return MenuCategory().apply {
                id = entity.id
                name = entity.name?.toDomain()
                image = entity.image
                // A null display order becomes 0, the same as the constructor default.
                displayOrder = entity.displayOrder ?: 0
                // A null enabled flag becomes 1, while a newly constructed entity holds 0.
                enabled = entity.enabled ?: 1
                // Each list is copied into a new ArrayList, so edits to the domain lists leave the
                // entity untouched, and null becomes empty.
                excludedLocations = ArrayList(entity.excludedLocations ?: emptyList())
                excludedApps = ArrayList(entity.excludedApps ?: emptyList())
                // The custom-fields map is shared by reference and stays null if the entity has
                // none.
                customFieldsMap = entity.customFields
            }
        }

        @JvmStatic
        fun List<MenuCategoryEntity>.toDomain(): List<MenuCategory> {
            return map { entity ->
                entity.toDomain()
            }
        }
    }
}
