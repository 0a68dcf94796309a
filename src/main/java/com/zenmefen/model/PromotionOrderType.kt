package com.zenmefen.model

/**
 * يوضح نوع الأوردر
 */
data class PromotionOrderType(
    val label: String,
    val icon: Int
)
