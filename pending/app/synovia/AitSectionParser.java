/*
 * Decodes one metadata buffer in a format fixed by variant. Variant 0 reads a DVB application
 * information section bit by bit and returns, as AitDescriptor entries, the URLs joined from each
 * application's descriptors. Any other variant reads an event message: two strings, two longs and
 * the remaining bytes as payload. Both read the buffer's backing array up to its limit, so the
 * buffer must be array-backed.
 */
package app.synovia;

import app.bits.BitReader;

import app.events.EventMessageEntry;

import mapping.AnalyticsItemMapper;

import app.metadata.MetadataInput;
import app.metadata.MetadataItem;
import app.metadata.MetadataList;

import app.runtime.dispatch.ByteReader;

import app.text.TextEncoding;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Parses AIT sections or event messages, depending on the variant.
 */
public final class AitSectionParser extends AnalyticsItemMapper {

    public final int variant;

    public AitSectionParser(int variant) {
        this.variant = variant;
    }

    @Override
    public MetadataList decode(MetadataInput inputStream, ByteBuffer buffer) {

        switch (variant) {

            case 0: {

                // Masking with 0xFF maps the signed byte to 0..255; any id other than 0x74 skips
                // parsing and returns null.
                int tableId = buffer.get() & 0xFF;
                if (tableId == 0x74) { // application_information_section ( ) tableId
                    byte[] sectionData = buffer.array();
                    int sectionSize = buffer.limit();
                    BitReader sectionHeader = new BitReader(sectionData, sectionSize, 2, (byte) 0);
                    sectionHeader.skipBits(12); // table_id, section_syntax_indicator, reserved bits
                    int sectionLength = sectionHeader.readBits(12);
                    // section_length counts the bytes after it, including the 4-byte CRC_32, so
                    // subtracting 4 stops the loop before the CRC; e.g. at byte position 3 with a
                    // length of 100, applications are read while the position is below 99.
                    int endOfSectionPosition = sectionHeader.getBytePosition() + sectionLength - 4;

                    // Move up to the common descriptors' length and skip the common descriptors
                    sectionHeader.skipBits(44);
                    sectionHeader.skipBytes(sectionHeader.readBits(12));
                    // Skips reserved bits and application_loop_length; the loop below is bounded
                    // by endOfSectionPosition instead.
                    sectionHeader.skipBits(16);

                    ArrayList<AitDescriptor> result = new ArrayList<>();
                    while (sectionHeader.getBytePosition() < endOfSectionPosition) {
                        sectionHeader.skipBits(48); // organization_id (32), application_id (16)
                        int controlCode = sectionHeader.readBits(8);
                        sectionHeader.skipBits(4);
                        int descriptorsLength = sectionHeader.readBits(12);
                        int descriptorsEndPosition = sectionHeader.getBytePosition() + descriptorsLength;

                        // Both parts are reset for each application, so a URL only combines
                        // descriptors of the same application.
                        String baseUrl = null;
                        String urlBase = null;

                        while (sectionHeader.getBytePosition() < descriptorsEndPosition) {
                            int descriptorTag = sectionHeader.readBits(8);
                            int descriptorLength = sectionHeader.readBits(8);
                            int nextDescriptorPosition = sectionHeader.getBytePosition() + descriptorLength;

                            if (descriptorTag == 2) {

                                // Descriptor is transport_protocol_descriptor.
                                int protocolId = sectionHeader.readBits(16);
                                // Skips transport_protocol_label; only protocol_id 3 is searched
                                // for URL bytes, and other ids leave urlBase unchanged.
                                sectionHeader.skipBits(8);
                                if (protocolId == 3) {

                                    // Each URL entry overwrites urlBase, so with several entries
                                    // the last one wins; URL extensions are read past and dropped.
                                    while (sectionHeader.getBytePosition() < nextDescriptorPosition) {

                                        int urlBaseLength = sectionHeader.readBits(8);
                                        Charset charset = TextEncoding.charset;
                                        byte[] urlBaseBytes = new byte[urlBaseLength];
                                        sectionHeader.readBytes(urlBaseLength, urlBaseBytes);
                                        urlBase = new String(urlBaseBytes, charset);
                                        int urlExtensionCount = sectionHeader.readBits(8);
                                        for (int i = 0; i < urlExtensionCount; i++) {
                                            int urlExtLength = sectionHeader.readBits(8);
                                            sectionHeader.skipBytes(urlExtLength);
                                        }
                                    }
                                }
                            } else if (descriptorTag == 0x15) {
                                // Application location descriptor: holds the rest of the URL.
                                Charset charset = TextEncoding.charset;
                                // The whole descriptor payload is the location text, decoded with
                                // the same charset as the URL base; a later location descriptor
                                // overwrites an earlier one.
                                byte[] locationBytes = new byte[descriptorLength];
                                sectionHeader.readBytes(descriptorLength, locationBytes);
                                baseUrl = new String(locationBytes, charset);
                            }
                            // Positions are in bytes and setPosition takes bits, hence * 8;
                            // jumping to the computed end skips unread or unknown payload so one
                            // descriptor cannot misalign the next, and the same holds for the
                            // application loop below.
                            sectionHeader.setPosition(nextDescriptorPosition * 8);
                        }

                        sectionHeader.setPosition(descriptorsEndPosition * 8);

                        // An application counts only when both parts were found; the URL is
                        // urlBase followed directly by baseUrl with no separator, so parts of 5
                        // and 10 characters give 15.
                        if (baseUrl != null && urlBase != null) {
                            String url = urlBase + baseUrl;
                            result.add(new AitDescriptor(controlCode, url));
                        }

                    }
                    // Null, not an empty list, is returned when no application qualified.
                    if (!result.isEmpty()) {
                        return new MetadataList(result);
                    }

                }

                return null;

            }

            default: {

                ByteReader sectionData = new ByteReader(buffer.array(), buffer.limit());
                // Each readString result must be non-null, or requireNonNull throws
                // NullPointerException and no list is built.
                String type = Objects.requireNonNull(sectionData.readString());
                String value = Objects.requireNonNull(sectionData.readString());
                long availabilityStartTime = sectionData.readLong();
                long availabilityEndTime = sectionData.readLong();
                // The bytes left between the reader's position and limit after the four fields
                // form the payload, copied into a new array.
                byte[] eventMessageData = Arrays.copyOfRange(
                        sectionData.data, sectionData.position, sectionData.limit);
                MetadataItem eventMessage = new EventMessageEntry(
                        type, value, availabilityStartTime, availabilityEndTime, eventMessageData);
                return new MetadataList(eventMessage);

            }

        }

    }

}
