/*
 * Defines an abstract base whose subclasses describe a sized region by maxSize, size, offset,
 * limit and count, and write its header, ranges, range ends and footer to a CachedDatabase. Each
 * instance carries a fixed integer type and a mutable bit set of flags that callers combine and
 * test. toString uses the type to pick how the flags print. The companion object holds static
 * helpers: one deletes a database file unless its name is ":memory:" or blank, and the others
 * unpack bytes from a 32-bit int.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.cache.CachedDatabase
import java.io.File
import java.io.IOException

/**
 * type is fixed at construction, and flags starts at zero when only this primary constructor is
 * used.
 */
abstract class DatabaseHelper(val type: Int) {
    var flags = 0

    /**
     * The primary constructor runs first, so type is set before flags is overwritten.
     */
    constructor(flags: Int, type: Int) : this(type) {
        this.flags = flags
    }

    /**
     * OR only sets bits and never clears them, so adding bits already present or adding 0 leaves
     * flags unchanged.
     */
    fun addFlags(flags: Int) {
        this.flags = this.flags or flags
    }

    /**
     * True only when every bit of the argument is set; with flags 0b0110, hasFlags(0b0100) is
     * true, hasFlags(0b0101) is false, and hasFlags(0) is always true.
     */
    fun hasFlags(flags: Int): Boolean {
        return (this.flags and flags) == flags
    }

    /**
     * The default does nothing; subclasses may override it.
     */
    open fun visit(cachedDatabase: CachedDatabase?) {}

    override fun toString(): String {
        // Types 1 and 5 print their flags as a four-character code
        return when (type) {
            1 -> intToTag(flags)
            5 -> intToFourCc(flags)
            else -> super.toString()
        }
    }

    abstract val maxSize: Int
    abstract val size: Int
    abstract val offset: Int
    abstract val limit: Int
    abstract val count: Int

    @Throws(IOException::class)
    abstract fun writeHeader(cachedDatabase: CachedDatabase?)

    @Throws(IOException::class)
    abstract fun writeRange(cachedDatabase: CachedDatabase?, doubleEntry: Int, prevSize: Int)

    @Throws(IOException::class)
    abstract fun writeFooter(cachedDatabase: CachedDatabase?)

    @Throws(IOException::class)
    abstract fun writeRangeEnd(cachedDatabase: CachedDatabase?, doubleEntry: Int, prevSize: Int)

    companion object {
        @JvmStatic
        fun deleteDatabaseFile(fileName: String) {
            // An in-memory database has no file to delete, and the name is matched ignoring case.
            if (fileName.equals(":memory:", ignoreCase = true)) {
                return
            }
            // Trim leading and trailing whitespace; a blank path is ignored
            var startIndex = 0
            var endIndex = fileName.length - 1
            var startMatched = false
            // The first phase advances startIndex past characters at or below ' '. After a visible
            // character is found, endIndex moves back instead; "  a.db " ends with start 2 and end
            // 5, giving "a.db".
            while (startIndex <= endIndex) {
                val isSpace = fileName[if (startMatched) endIndex else startIndex] <= ' '
                if (startMatched) {
                    if (!isSpace) {
                        break
                    }
                    endIndex--
                } else if (isSpace) {
                    startIndex++
                } else {
                    startMatched = true
                }
            }
            // For an all-blank name, startIndex passes endIndex and the subsequence is empty.
            if (fileName.subSequence(startIndex, endIndex + 1).toString().length == 0) {
                return
            }
            // Both the log and the deletion use the original untrimmed name; trimming only decides
            // whether to go on.
            Log.w("SupportSQLite", "deleting the database file: $fileName")
            // Any exception is logged and swallowed, and the boolean result of deleteDatabase is
            // ignored, so callers get no signal of failure.
            try {
                SQLiteDatabase.deleteDatabase(File(fileName))
            } catch (e: Exception) {
                Log.w("SupportSQLite", "delete failed: ", e)
            }
        }

        @JvmStatic
        fun intToTag(c: Int): String {
            // Bytes are taken from highest to lowest, each as a char from 0 to 255, so 0x41424344
            // gives "ABCD".
            return String(
                charArrayOf(
                    (c shr 24 and 0xff).toChar(),
                    (c shr 16 and 0xff).toChar(),
                    (c shr 8 and 0xff).toChar(),
                    (c and 0xff).toChar()
                )
            )
        }

        @JvmStatic
        fun intToFourCc(c: Int): String {
            return String(
                charArrayOf(
                    (c shr 24 and 0xff).toChar(),
                    (c shr 16 and 0xff).toChar(),
                    (c shr 8 and 0xff).toChar(),
                    (c and 0xff).toChar()
                )
            )
        }

        @JvmStatic
        fun typeOfTag(tag: Int): Int {
            // The mask removes sign extension: 0x41424344 gives 0x41, and a negative value such as
            // 0xFF000000 gives 255, not -1.
            return tag shr 24 and 0xff
        }

        @JvmStatic
        fun topByte(value: Int): Int {
            return value shr 24 and 0xff
        }
    }
}
