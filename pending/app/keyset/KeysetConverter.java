package app.keyset;

import proto.AnimationScope;
import proto.FlagConfig;
import proto.KeyInfoProto;
import proto.KeyKind;
import proto.KeysetInfoProto;
import proto.KeysetProto;

import com.google.crypto.tink.shaded.protobuf.v_2;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Builds a keyset info proto: the primary key id plus, for each key, its name, flag config, key
 * kind and key number. Only these four fields are read from each key.
 */
public abstract class KeysetConverter {
    public static final int DEFAULT_FLAGS = 0;

    static {
        Charset.forName("UTF-8");
    }

    // Builds an info proto holding the primary key id and one entry per key of the keyset.
    public static KeysetInfoProto toProto(KeysetProto keyset) {
        v_2 newProto = KeysetInfoProto.newBuilder();

        int primaryKeyId = keyset.getPrimaryKeyId();

        // Every setter call on the builder's b comes right after a call to e(); new fields should
        // keep that pairing.
        newProto.e();
        KeysetInfoProto.setPrimaryKeyId((KeysetInfoProto)newProto.b, primaryKeyId);

        // Entries keep the keyset's list order. An empty key list gives an info proto holding only
        // the primary key id.
        for (AnimationScope key : (List<AnimationScope>) keyset.getKeyList()) {
            v_2 newProtoKey = KeyInfoProto.newBuilder();

            String keyId = key.getKeyData().getName();

            newProtoKey.e();
            KeyInfoProto.setName((KeyInfoProto)newProtoKey.b, keyId);

            FlagConfig keyData = key.getFlagConfig();

            newProtoKey.e();
            KeyInfoProto.setFlagConfig((KeyInfoProto)newProtoKey.b, keyData);

            KeyKind keyStatus = key.getKeyKind();

            newProtoKey.e();
            KeyInfoProto.setKeyKind((KeyInfoProto)newProtoKey.b, keyStatus);

            int keyNum = key.getKeyNumber();

            newProtoKey.e();
            KeyInfoProto.setKeyNumber((KeyInfoProto)newProtoKey.b, keyNum);

            KeyInfoProto protoKey = (KeyInfoProto)newProtoKey.b();

            newProto.e();
            KeysetInfoProto.addKeyInfo((KeysetInfoProto)newProto.b, protoKey);
        }

        return (KeysetInfoProto)newProto.b();
    }
}
