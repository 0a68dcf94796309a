/*
 * Decodes a tagged binary value format from a DialogListeners cursor, where each value follows a
 * one-byte type code and readValue recurses into nested maps and lists. Values of unknown type
 * decode to null and are left out of the map or list that holds them.
 */
package codec.stream;

import app.holder.AbstractHolder;

import parsing.DialogListeners;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ObjectReader extends AbstractHolder{
    public long position;
    public long[] longValues;
    public long[] doubleValues;
    /**
     * Type codes are 0 double, 1 boolean, 2 string, 3 marker-terminated map, 8 counted map, 10
     * list and 11 date. Any other code returns null without reading more bytes.
     */
    public static Serializable readValue(int i, DialogListeners dialogListeners) {
        if (i != 0) {
            int i2 = 0;
            if (i == 1) {
                if (dialogListeners.readUnsignedByte() == 1) {
                    i2 = 1;
                }
                return i2 != 0;
            }
            if (i == 2) {
                return readString(dialogListeners);
            }
            if (i != 3) {
                if (i == 8) {
                    return readMap(dialogListeners);
                }
                if (i == 10) {
                    int count = dialogListeners.readUnsignedInt();
                    ArrayList arrayList = new ArrayList(initialCapacity(count, dialogListeners));

                    // Because null elements are dropped, the list can end up with fewer than count
                    // elements.
                    while (i2 < count) {
                        int valueType = dialogListeners.readUnsignedByte();
                        Serializable sValue1 = readValue(valueType, dialogListeners);
                        if (sValue1 != null) {
                            arrayList.add(sValue1);
                        }

                        ++i2;
                    }

                    return arrayList;
                }

                if (i != 11) {
                    return null;
                }

                // The eight bytes hold a double of epoch milliseconds, and the cast truncates it,
                // so 1.5 becomes 1. The two bytes that follow are skipped unread.
                Date date = new Date((long) Double.longBitsToDouble(dialogListeners.readLong()));
                dialogListeners.skipBytes(2);

                return date;

            }
            HashMap map = new HashMap();

            // Entries are read until a value of type 9 marks the end
            while (true) {
                // The key is read before the type byte, so the type-9 terminator still consumes
                // one key string.
                String sKey2 = readString(dialogListeners);
                int valueType = dialogListeners.readUnsignedByte();
                if (valueType == 9) {
                    return map;
                }

                Serializable sValue2 = readValue(valueType, dialogListeners);
                if (sValue2 != null) {
                    map.put(sKey2, sValue2);
                }
            }

        }
        return Double.longBitsToDouble(dialogListeners.readLong());
    }

    public static HashMap readMap(DialogListeners dialogListeners) {
        int count = dialogListeners.readUnsignedInt();
        HashMap hashMap = new HashMap(initialCapacity(count, dialogListeners));

        for (int i = 0; i < count; ++i) {
            String sKey1 = readString(dialogListeners);
            int valueType = dialogListeners.readUnsignedByte();
            Serializable sValue = readValue(valueType, dialogListeners);
            if (sValue != null) {
                hashMap.put(sKey1, sValue);
            }
        }

        return hashMap;
    }

    /**
     * Clamps the pre-sized capacity to the bytes left in the buffer and to at least zero. For
     * example, count 1000 with 12 bytes left gives 12.
     */
    private static int initialCapacity(int count, DialogListeners dialogListeners) {
        int remaining = dialogListeners.data.length - dialogListeners.position;
        return Math.max(0, Math.min(count, remaining));
    }

    public static String readString(DialogListeners dialogListeners) {
        // The start offset is taken before skipBytes moves past the k bytes. The String
        // constructor then decodes those bytes with the platform default charset.
        int k = dialogListeners.readUnsignedShort();
        int l = dialogListeners.position;
        dialogListeners.skipBytes(k);

        return new String(dialogListeners.data, l, k);
    }

    public ObjectReader(Object resolvedValue, int token) {
        super(resolvedValue, token);
    }
}
