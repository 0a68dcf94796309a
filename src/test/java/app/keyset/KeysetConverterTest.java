/*
 * Checks that KeysetConverter.toProto turns a Tink Keyset into a KeysetInfo. The info keeps the
 * primary key id and, for each key in order, its type URL, status, key id and output prefix type,
 * while the key material is left out.
 */
package app.keyset;

import static org.junit.Assert.assertEquals;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KeysetInfo;
import com.google.crypto.tink.proto.OutputPrefixType;

import org.junit.Test;

public class KeysetConverterTest {

    @Test
    public void infoKeepsThePrimaryIdAndEachKeysFieldsInOrder() {
        // Two keys differ in every field, so a swapped or misplaced field would show. The first
        // carries key bytes, which KeyInfo has no field for.
        Keyset keyset = Keyset.newBuilder()
                .setPrimaryKeyId(2)
                .addKey(Keyset.Key.newBuilder()
                        .setKeyData(KeyData.newBuilder().setTypeUrl("a").setValue(
                                com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(new byte[] {5})))
                        .setStatus(KeyStatusType.DISABLED)
                        .setKeyId(1)
                        .setOutputPrefixType(OutputPrefixType.LEGACY))
                .addKey(Keyset.Key.newBuilder()
                        .setKeyData(KeyData.newBuilder().setTypeUrl("b"))
                        .setStatus(KeyStatusType.ENABLED)
                        .setKeyId(2)
                        .setOutputPrefixType(OutputPrefixType.TINK))
                .build();

        KeysetInfo info = KeysetConverter.toProto(keyset);

        assertEquals(2, info.getPrimaryKeyId());
        assertEquals(2, info.getKeyInfoCount());
        // Comparing against a whole KeyInfo proves that no field beyond these four is set.
        assertEquals(KeysetInfo.KeyInfo.newBuilder().setTypeUrl("a").setStatus(KeyStatusType.DISABLED)
                .setKeyId(1).setOutputPrefixType(OutputPrefixType.LEGACY).build(), info.getKeyInfo(0));
        // The second key's KeyData has a type URL but no value, and it still converts.
        assertEquals("b", info.getKeyInfo(1).getTypeUrl());
        assertEquals(OutputPrefixType.TINK, info.getKeyInfo(1).getOutputPrefixType());
    }
}
