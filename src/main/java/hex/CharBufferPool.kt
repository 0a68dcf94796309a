/*
 * Every borrow allocates a new 2048-char array; recycle and close do nothing.
 */
package hex

import io.ktor.utils.io.pool.NoPoolImpl

public class CharBufferPool : NoPoolImpl<CharArray>() {
    override fun borrow(): CharArray = CharArray(2048)

    override fun recycle(instance: CharArray) {

    }

    override fun close() {

    }
}
