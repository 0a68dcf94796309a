package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * How the stored-card component opens: on the default card alone (with a way to show the rest), or
 * on the full list.
 */
@CkoPublicApi
enum class StoredCardDisplayMode {
    DEFAULT_ONLY,
    ALL_CARDS,
}
