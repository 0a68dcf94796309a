package com.zenmefen.model

import com.ixravel.solosdk.api.models.objects.OrderType

/**
 * تصنيف العروض حسب نوع الأوردر
 */
data class PromotionCategory(
    val name: String,
    var isSelected: Boolean = false,
    val orderType: OrderType
)
