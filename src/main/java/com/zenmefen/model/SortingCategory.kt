package com.zenmefen.model

import com.zenmefen.enum_.HistorySortType

/**
 * تصنيف و ترتيب الطلبات
 */
data class SortingCategory(
    val label: String,
    var isSelected: Boolean = false,
    val sortType: HistorySortType
)
