package app.loyalty.ui

import androidx.sqlite.SQLiteStatement

// The cursor-style names CacheLoadFunction reads a Room connection's statement with.

internal fun SQLiteStatement.bindString(index: Int, value: String) = bindText(index, value)

internal fun SQLiteStatement.getString(index: Int): String = getText(index)

internal fun SQLiteStatement.moveToNext(): Boolean = step()
