package app.keyset;

import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.internal.PrimitiveSet;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KeysetInfo;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Builds a keyset info proto: the primary key id plus, for each key, its type url, status, output
 * prefix type and key id. Only these four fields are read from each key.
 */
public abstract class KeysetConverter {
    public static final int DEFAULT_FLAGS = 0;

    static {
        Charset.forName("UTF-8");
    }

    // Builds an info proto holding the primary key id and one entry per key of the keyset.
    public static KeysetInfo toProto(Keyset keyset) {
        KeysetInfo.Builder newProto = KeysetInfo.newBuilder();

        int primaryKeyId = keyset.getPrimaryKeyId();

        newProto.setPrimaryKeyId(primaryKeyId);

        // Entries keep the keyset's list order. An empty key list gives an info proto holding only
        // the primary key id.
        for (Keyset.Key key : (List<Keyset.Key>) keyset.getKeyList()) {
            KeysetInfo.KeyInfo.Builder newProtoKey = KeysetInfo.KeyInfo.newBuilder();

            String keyId = key.getKeyData().getTypeUrl();

            newProtoKey.setTypeUrl(keyId);

            KeyStatusType keyData = key.getStatus();

            newProtoKey.setStatus(keyData);

            OutputPrefixType keyStatus = key.getOutputPrefixType();

            newProtoKey.setOutputPrefixType(keyStatus);

            int keyNum = key.getKeyId();

            newProtoKey.setKeyId(keyNum);

            KeysetInfo.KeyInfo protoKey = newProtoKey.build();

            newProto.addKeyInfo(protoKey);
        }

        return newProto.build();
    }

    /**
     * The prefix an entry's outputs carry: 0x01 and the key id for TINK, 0x00 and the key id for
     * LEGACY and CRUNCHY, nothing for RAW.
     */
    public static byte[] outputPrefix(PrimitiveSet.Entry<?> entry) {
        switch (entry.getOutputPrefixType()) {
            case TINK:
                return OutputPrefixUtil.getTinkOutputPrefix(entry.getKeyId()).toByteArray();
            case LEGACY:
            case CRUNCHY:
                return OutputPrefixUtil.getLegacyOutputPrefix(entry.getKeyId()).toByteArray();
            default:
                return OutputPrefixUtil.EMPTY_PREFIX.toByteArray();
        }
    }
}
