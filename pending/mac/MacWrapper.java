package mac;

import annotations.AnnotationSet;
import app.client.plugin.ActionDispatcher;
import app.keyset.LegacyPrefix;
import app.keyset.MacPrimitive;
import app.keyset.PrimitiveEntry;
import keyformat.KeyPrefixType;
import ui.navigation.outline.CartCallback;

import com.google.crypto.tink.internal.v_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import views.ViewUtils;

/**
 * {@link MacPrimitive} that computes tags with the primary entry of a primitive set and verifies
 * tags against the entries whose prefix matches.
 */
public final class MacWrapper implements MacPrimitive {
    public final ActionDispatcher primitiveSet;
    public final CartCallback computeMonitor;
    public final CartCallback verifyMonitor;

    /**
     * Both branches assign v_2.a to both monitors; only a non-empty annotation set also runs the
     * client lookup and v_2.a(primitiveSet).
     */
    public MacWrapper(ActionDispatcher primitiveSet) {
        this.primitiveSet = primitiveSet;
        if (!((AnnotationSet) primitiveSet.annotations).entries.isEmpty()) {
            com.google.crypto.tink.internal.l_2 client =
                    (com.google.crypto.tink.internal.l_2) com.google.crypto.tink.internal.m_2.b.a.get();
            com.google.crypto.tink.internal.l_2 monitoringClient =
                    client == null ? com.google.crypto.tink.internal.m_2.c : client;
            v_2.a(primitiveSet);
            monitoringClient.getClass();
            this.computeMonitor = v_2.a;
            this.verifyMonitor = v_2.a;
        } else {
            this.computeMonitor = v_2.a;
            this.verifyMonitor = v_2.a;
        }
    }

    @Override
    public void verifyMac(final byte[] mac, final byte[] data) throws GeneralSecurityException {
        // Tags of 5 bytes or fewer fail here, before any prefixed or raw key is tried.
        if (mac.length <= 5) {
            verifyMonitor.getClass();
            throw new GeneralSecurityException("tag too short");
        }
        // The first 5 bytes of a tag are the key's output prefix.
        byte[] prefix = Arrays.copyOf(mac, 5);
        final byte[] macNoPrefix =
                Arrays.copyOfRange(
                        mac, 5, mac.length);
        // Try non-RAW keys.
        for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitiveSet.lookupByBytes(prefix)) {
            // LEGACY keys sign data followed by the single byte in MacFactory.legacyPrefix, so
            // verification appends it too, e.g. data {1,2} is checked as {1,2,0}.
            byte[] dataCopy = entry.outputPrefixType.equals(KeyPrefixType.LEGACY)
                    ? ViewUtils.concat(data, MacFactory.legacyPrefix)
                    : data;
            try {
                ((MacPrimitive) entry.primitive).verifyMac(macNoPrefix, dataCopy);
                // If there is no exception, the MAC is valid.
                verifyMonitor.getClass();
                return;
            } catch (GeneralSecurityException e) {
                // A failure is only logged; the loop goes on to other entries with the same
                // prefix, then to raw keys.
                MacFactory.logger.info("tag prefix matches a key, but cannot verify: " + e);
            }
        }
        // Let's try raw keys.
        for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitiveSet.lookupByBytes(LegacyPrefix.RAW_PREFIX)) {
            // Raw keys get the whole tag, prefix bytes included, and the data without the legacy
            // byte.
            try {
                ((MacPrimitive) entry.primitive).verifyMac(mac, data);
                // If there is no exception, the MAC is valid.
                verifyMonitor.getClass();
                return;
            } catch (GeneralSecurityException e) {
                continue;
            }
        }
        verifyMonitor.getClass();
        // Reached only when no prefixed or raw entry accepted the tag.
        throw new GeneralSecurityException("invalid MAC");
    }

    /**
     * The tag is the primary entry's identifier followed by its primitive's output, e.g. a 5-byte
     * identifier and a 16-byte tag give 21 bytes.
     */
    @Override
    public byte[] computeMac(final byte[] data) throws GeneralSecurityException {
        byte[] dataCopy;
        PrimitiveEntry primaryEntry = (PrimitiveEntry) primitiveSet.primary;
        // Must mirror verifyMac, which appends the same byte for LEGACY entries.
        if (primaryEntry.outputPrefixType.equals(KeyPrefixType.LEGACY)) {
            dataCopy = ViewUtils.concat(data, MacFactory.legacyPrefix);
        } else {
            dataCopy = data;
        }
        try {
            byte[] identifier = primaryEntry.identifier;
            byte[] output =
                    ViewUtils.concat(
                            identifier == null
                                    ? null
                                    : Arrays.copyOf(
                                            identifier, identifier.length),
                            ((MacPrimitive) primaryEntry.primitive).computeMac(dataCopy));
            int keyId = primaryEntry.keyId;
            computeMonitor.getClass();
            return output;
        } catch (GeneralSecurityException e) {
            computeMonitor.getClass();
            throw e;
        }
    }
}
