package serialization

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput
/* Left out of the build (README): copies kotlin stdlib's MapBuilder serialization proxy internals (internal MapBuilder), which no served version exposes.
import kotlin.collections.builders.MapBuilder
*/

class SerializedMap {
    private companion object {
        private const val serialVersionUID: Long = 0
    }

    /* Left out of the build (README): copies kotlin stdlib's SerializedMap internals (internal MapBuilder), which no served version exposes.
    /**
     * The map being serialized.
     */
    lateinit var map: MapBuilder<Any?, Any?>

    /**
     * Deserialization yields the rebuilt map, not this wrapper.
     */
    private fun readResolve(): Any = map

    override fun writeExternal(output: ObjectOutput) {
        // readExternal rejects any flags byte other than 0.
        output.writeByte(0) // flags are currently not supported
        output.writeInt(map.i)
        // Keys and values are written in alternating pairs after the count, and readExternal reads
        // them back in that order.
        for ((key, value) in map.entries) {
            output.writeObject(key)
            output.writeObject(value)
        }
    }

    override fun readExternal(input: ObjectInput) {
        val flags: Int = input.readByte().toInt()
        if (flags != 0) throw InvalidObjectException("Unsupported flags value: $flags")
        val size: Int = input.readInt()
        // A negative count is rejected before any map is allocated.
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")
        val mapBuilder: MapBuilder<Any?, Any?> = MapBuilder<Any?, Any?>(size)
        for (index in 0 until size) mapBuilder.put(input.readObject(), input.readObject())
        map = mapBuilder.b()
    }
    */
}
