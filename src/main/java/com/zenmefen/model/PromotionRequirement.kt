package com.zenmefen.model

/**
 * شروط الحصول على العرض
 */
data class PromotionRequirement(
    val icon: Int,
    val label: String,
    val isRequired: Boolean
)
