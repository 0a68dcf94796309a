/*
 * Models several unrelated objects, and the int `kind` chosen by the constructor decides which
 * one. The two untyped fields `values` and `label` hold different things in each kind. Kind 2
 * holds header content with parameters, which `toString` renders with quoting where needed. Kind 3
 * wraps a context for registering a broadcast receiver. Kind 6 keeps a listener list and a
 * listener-entry map for `dispatch`. The default int kinds keep a reusable two-slot array for
 * `setRange`. Each method casts the fields to its own kind's layout, so it must only be called on
 * an object built by the matching constructor.
 */
package app.credentials

import android.content.IntentFilter
import android.os.Bundle
import host.ContextHolder
import app.core3.ReceiverCallback
import network.protocol.HeaderParameter
import network.protocol.TokenChars
import items.DefaultItem
import listeners.ListenerEntry

abstract class ContentWithParameters {
    /**
     * Set once by the constructor; only `toString` reads it, to choose between header rendering
     * and the default.
     */
    val kind: Int
    /**
     * Per kind: parameter list, bundle, context holder, listener list, item list or two-slot
     * array.
     */
    var values: Any? = null
    /**
     * Per kind: content text, bundle label, registered receiver callback or listener-entry map.
     */
    var label: Any? = null

    constructor(content: String, parameters: List<HeaderParameter>) {
        kind = 2
        this.label = content
        this.values = parameters
    }

    /**
     * Called by `dispatch` for every plain listener and for each matching map entry's handler.
     */
    abstract fun deliver(listener: Any?, event: Any?, vararg args: Any?)

    abstract fun createFilter(): IntentFilter

    abstract fun countItems(): Int

    abstract fun buildRange(i: Int): IntArray?

    constructor(value: Bundle?, label: String?) {
        kind = 0
        this.label = label
        values = value
    }

    abstract fun reset()

    abstract fun buildSlots(i: Int): IntArray?

    constructor(type: Int) {
        kind = type
        // Kind 4 starts with one `DefaultItem`. Kind 5 leaves both fields null. Kind 6 sets up the
        // layout that the listener methods cast to. Every other kind gets the two-slot array that
        // `setRange` fills in place.
        when (type) {
            5 -> {}
            4 -> {
                ArrayList<Any>().also { values = it }.add(DefaultItem())
            }
            6 -> {
                label = kotlin.collections.HashMap<Any?, Any?>()
                values = kotlin.collections.ArrayList<Any>()
            }
            else -> {
                IntArray(2).also { values = it }
            }
        }
    }

    constructor(value: ContextHolder?) {
        kind = 3
        values = value
    }

    /**
     * Clears `label` even when the receiver was not registered, so the next `register` builds a
     * new callback.
     */
    open fun unregister() {
        val callback = label as ReceiverCallback?
        if (callback != null) {
            try {
                (values as ContextHolder).context.unregisterReceiver(callback)
            } catch (e: IllegalArgumentException) {
                // receiver was not registered
            }
            label = null
        }
    }

    @Synchronized
    fun dispatch(event: Enum<*>, vararg payload: Any?) {
        // Iterates over copies of the list and map, so a listener can add or remove listeners
        // during delivery without a concurrent-modification failure.
        val activeListeners = ArrayList(values as ArrayList<Any?>)
        activeListeners.forEach { deliver(it, event, *payload) }
        val snapshot = (label as HashMap<Any?, Any?>).entries.toList()
        snapshot.forEach { entry ->
            val entry = entry.value as ListenerEntry
            // An entry with a null event is a wildcard and receives every event; otherwise the
            // event must be the same enum instance.
            if (entry.event === event || entry.event == null) {
                entry.handler.deliver(entry.listener, event, *payload)
            }
        }
    }

    /**
     * Returns the same shared array on every call, overwriting the last result. For example,
     * `setRange(3, 7)` gives [3, 7], while `setRange(4, 4)` or a negative bound returns null and
     * leaves the array unchanged.
     */
    fun setRange(value1: Int, value2: Int): IntArray? {
        return if (value1 < 0 || value2 < 0 || value1 == value2) null else {
            val range = values as IntArray
            range[0] = value1
            range[1] = value2
            range
        }
    }

    fun getText(): String = label as String?
        ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")

    @Synchronized
    fun removeListener(listener: Any?) {
        // Drops the listener from the plain list and also any map entry keyed by it.
        val listeners = values as ArrayList<Any?>
        listeners.remove(listener)
        val callback = label as MutableMap<Any?, Any?>
        callback.remove(listener)
    }

    @Synchronized
    fun addListener(listener: Any?) {
        val listeners = values as ArrayList<Any?>
        // Duplicates are ignored, so a listener gets each event once from the list.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Matches names ignoring case; the first match wins, and a missing name gives null.
     */
    fun getParameter(name: String): String? {
        val params = values as List<HeaderParameter>
        for (p in params) {
            if (p.name.equals(name, ignoreCase = true)) return p.value
        }
        return null
    }

    fun register() {
        // Drops any earlier registration first; because of that, an empty filter ends with nothing
        // registered rather than the old receiver.
        unregister()
        val callback = createFilter()
        if (callback.countActions() == 0) return
        if (label == null) {
            label = ReceiverCallback(this, 10)
        }
        val refHolder = label as ReceiverCallback
        (values as ContextHolder).context.registerReceiver(refHolder, callback)
    }

    override fun toString(): String {
        if (kind != 2) {
            return super.toString()
        }

        val t = label as String
        val params = values as List<HeaderParameter>

        if (params.isEmpty()) {
            return t
        }

        val headerParams = params
        // Capacity counts "; " and "=" (three characters) per parameter; quoting can add more, and
        // the builder then grows.
        val chars = t.length +
                headerParams.sumOf { 3 + it.name.length + it.value.length }

        return buildString(chars) {
            append(t)
            for (p in headerParams) {
                append("; ")
                append(p.name)
                append("=")
                // For example, parameter charset=utf-8 renders as "; charset=utf-8", while a value
                // with a separator is escaped and quoted.
                if (isAsIs(p.value)) {
                    append(p.value)
                } else {
                    append(quoteValue(p.value))
                }
            }
        }
    }

    // A value may be written unquoted when it is already a properly quoted string
    // or contains no separator characters.
    private fun isAsIs(value: String): Boolean {
        if (value.isEmpty()) return false
        if (value.length < 2 ||
            value.first() != '"' ||
            value.last() != '"'
        ) {
            return !hasSpecial(value)
        }
        // Walks the embedded quotes. One preceded by an odd number of backslashes is escaped, so
        // the scan continues; reaching the closing quote means the value is properly quoted. For
        // example, "a\"b" passes, since its inner quote has one backslash.
        var currentIndex = 1
        do {
            val quoteIndex = value.indexOf('"', currentIndex)
            if (quoteIndex == value.lastIndex) {
                return true
            }
            var count = 0
            var cursor = quoteIndex - 1
            while (value[cursor] == '\\') {
                count++
                cursor--
            }
            // An unescaped inner quote means the surrounding quotes do not form one string, so the
            // value is judged by its separators instead.
            if (count % 2 == 0) {
                return !hasSpecial(value)
            }
            currentIndex = quoteIndex + 1
        } while (currentIndex < value.length)
        return true
    }

    private fun hasSpecial(value: String): Boolean {
        return value.any { it in TokenChars.separators }
    }

    /**
     * Wraps the value in quotes and backslash-escapes control characters, quotes and backslashes;
     * for example, a"b becomes "a\"b".
     */
    private fun quoteValue(value: String): String {
        return buildString {
            append("\"")
            for (i in value.indices) {
                when (val ch = value[i]) {
                    '\n' -> append("\\n")
                    '\r' -> append("\\r")
                    '\t' -> append("\\t")
                    '"' -> append("\\\"")
                    '\\' -> append("\\\\")
                    else -> append(ch)
                }
            }
            append("\"")
        }
    }
}
