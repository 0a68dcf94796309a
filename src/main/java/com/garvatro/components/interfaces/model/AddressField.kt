package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * One field of the address form, by the name its validation looks it up under.
 */
@CkoPublicApi
data class AddressField(val name: String) {
    companion object {
        val defaultFields: List<AddressField> = emptyList()
    }
}
