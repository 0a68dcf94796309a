package serializer

import app.util3.AppUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
/* Left out of the build (README): copies kotlinx-datetime's Instant internals (imports), which no served version exposes.
import time.Instant2
import time.InstantFactory
*/

object InstantSerializer {
    /* Left out of the build (README): copies kotlinx-datetime's InstantIso8601Serializer internals, which no served version exposes.
    override val descriptor: SerialDescriptor = AppUtils.checkSerialNameUnique("Instant")
    override fun deserialize(decoder: Decoder): Instant2 {
        val value = decoder.decodeString()
        return InstantFactory.parse(value)
    }

    /**
     * Stored as the toString form, so it must stay in a format that InstantFactory.parse reads
     * back in deserialize.
     */
    override fun serialize(encoder: Encoder, value: Instant2) {
        encoder.encodeString(value.toString())
    }
    */
}
