package app.dispatch

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The open-helper configuration (context, name, callback, no-backup flag) that DatabaseFactory reads
 * and rebuilds: AndroidX SQLite's SupportSQLiteOpenHelper.Configuration.
 */
typealias CartShowTask = SupportSQLiteOpenHelper.Configuration
