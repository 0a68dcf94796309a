/*
 * Checks that DataStoreDelegate, used as a Context property delegate, builds one DataStore that
 * saves and reads values through the given serializer. The store works on the shared top-level
 * scope, which tearDown cancels once the test ends.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.Serializer
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores a String as its raw UTF-8 bytes in both directions. The empty string is the value seen
 * before anything is written.
 */
private object TextSerializer : Serializer<String> {
    override val defaultValue: String = ""
    override suspend fun readFrom(input: InputStream): String = input.readBytes().decodeToString()
    override suspend fun writeTo(t: String, output: OutputStream) = output.write(t.encodeToByteArray())
}

/**
 * SupervisorJob keeps one failed child from cancelling the whole scope, and the IO dispatcher
 * suits file access.
 */
private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

/**
 * Declared at top level, so every Context shares this one delegate and the store it caches.
 */
private val Context.noteStore by DataStoreDelegate("delegate_test.txt", TextSerializer, { emptyList() }, scope)

@RunWith(RobolectricTestRunner::class)
class DataStoreDelegateTest {

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun buildsOneStoreThatPersistsThroughTheSerializer() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        val store = context.noteStore
        // updateData replaces the whole value and suspends until the write is done, so the read
        // below sees it.
        store.updateData { "saved" }

        assertEquals("saved", store.data.first())
        // A later read, from any Context, gets the store built by the first one.
        assertSame(store, context.applicationContext.noteStore)
    }
}
