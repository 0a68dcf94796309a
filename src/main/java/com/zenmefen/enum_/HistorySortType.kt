/*
 * Three history sort choices; no behaviour is attached to them.
 */
package com.zenmefen.enum_

enum class HistorySortType {
    ALL,
    EARNED,
    USED
}
