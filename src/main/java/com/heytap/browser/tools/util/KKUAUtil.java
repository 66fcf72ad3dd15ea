/*
 * Encodes a map of Key to String values as a compact byte array and decodes it back. Every Key
 * constant registers its one-byte index in a shared map when Key is initialized, and a reverse
 * byte-to-Key map is built from it here. Each record is the key's index byte followed by the value
 * written by DataOutputStream.writeUTF.
 */
package com.heytap.browser.tools.util;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import task.SystemProps;

public class KKUAUtil {
    /**
     * The same map object as Key.sMap; reading it here forces Key initialization, which fills it
     * through the constructors.
     */
    private static final HashMap<Key, Byte> sInternalMap = Key.sMap;
    /**
     * Byte-to-Key lookup built once from the registry; deserialize uses it to turn index bytes
     * back into keys.
     */
    private static final HashMap<Byte, Key> sInternalRevertMap = new HashMap<>();

    static {
        for (Map.Entry<Key, Byte> entry : sInternalMap.entrySet()) {
            sInternalRevertMap.put(entry.getValue(), entry.getKey());
        }
    }

    public static Map<KKUAUtil.Key, String> deserialize(byte[] data) {
        // Null or empty input yields a new empty map.
        if (data == null || data.length == 0) {
            return new HashMap<>();
        }

        Map<KKUAUtil.Key, String> map = new HashMap<>();
        DataInputStream dis = null;
        try {
            dis = new DataInputStream(new ByteArrayInputStream(data));
            // Each record is one index byte, then a two-byte length and modified UTF-8 bytes; e.g.
            // BV with "1" reads as 01 00 01 31.
            while (!(dis.available() == 0)) {
                byte index = dis.readByte();
                String value = dis.readUTF();
                // The value of an unknown index is still read, so the stream stays aligned on the
                // next record.
                if (sInternalRevertMap.containsKey(index)) {
                    Key key = sInternalRevertMap.get(index);
                    map.put(key, value);
                }
            }
            return map;
        } catch (IOException ignored) {
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException ignored) {
                }
            }
        }

        return map;
    }

    public static byte[] serialize(Map<KKUAUtil.Key, String> map) {
        // Null or empty input gives a zero-length array, which deserialize turns back into an
        // empty map.
        if (map == null || map.isEmpty()) {
            return new byte[0];
        }

        DataOutputStream dos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            for (Map.Entry<Key, String> entry : map.entrySet()) {
                // Entries whose key is not in the registry are left out of the output.
                if (sInternalMap.containsKey(entry.getKey())) {
                    dos.writeByte(sInternalMap.get(entry.getKey()));
                    // A null value is written as an empty string, so it decodes as "" rather than
                    // null.
                    dos.writeUTF(entry.getValue() == null ? "" : entry.getValue());
                }
            }
            return baos.toByteArray();
        } catch (IOException ignored) {
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException ignored) {
                }
            }
        }

        return new byte[0];
    }

    private KKUAUtil() {
    }

    public static Set<Key> keySet() {
        // Read-only view over the live registry keys.
        return Collections.unmodifiableSet(Key.sMap.keySet());
    }

    /**
     * Named constant with a fixed one-byte index; the index is what travels in the serialized
     * form.
     */
    public static final class Key {
        private final String mName;
        private final byte mIndex;
        /**
         * Declared before the constants so it already exists when their constructors register
         * themselves; declared after them it would still be null at that point.
         */
        public static final HashMap<Key, Byte> sMap = new HashMap<>();

        //region store data
        public static final Key BV = new Key((byte) 1, "bv");
        public static final Key BVC = new Key((byte) 2, "bvc");
        public static final Key BC = new Key((byte) 3, "bc");
        public static final Key DV = new Key((byte) 4, "dv");
        public static final Key OV = new Key((byte) 5, "ov");
        public static final Key COV = new Key((byte) 6, "cov");
        public static final Key RV = new Key((byte) 7, "rv");
        public static final Key PI = new Key((byte) 8, "pi");
        public static final Key SS = new Key((byte) 9, "ss");
        public static final Key NT = new Key((byte) 10, "nt");
        public static final Key IMEI = new Key((byte) 11, "imei");
        public static final Key MP = new Key((byte) 12, "mp");
        public static final Key MPO = new Key((byte) 13, "mpo");
        public static final Key R = new Key((byte) 14, "r");
        public static final Key BR = new Key((byte) 15, "br");
        public static final Key AID = new Key((byte) 16, "aid");
        public static final Key OAID = new Key((byte) 17, "oaid");
        public static final Key VAID = new Key((byte) 18, "vaid");
        public static final Key UUID = new Key((byte) 19, "uuid");
        public static final Key SL = new Key((byte) 20, "sl");
        public static final Key OP_ACCOUNT = new Key((byte) 21, SystemProps.ACCOUNT_KEY_NAME);
        public static final Key NM = new Key((byte) 22, "nm");
        public static final Key IM = new Key((byte) 23, "im");
        public static final Key IV = new Key((byte) 24, "iv");
        public static final Key GL = new Key((byte) 25, "gl");
        public static final Key REV = new Key((byte) 26, "rev");
        public static final Key NS = new Key((byte) 27, "ns");
        public static final Key OUID = new Key((byte) 28, "ouid");
        public static final Key DUID = new Key((byte) 29, "duid");
        public static final Key BUUID = new Key((byte) 30, "buuid");
        public static final Key PKG = new Key((byte) 31, "pkg");
        public static final Key GAID = new Key((byte) 32, "gaid");
        public static final Key BL = new Key((byte) 33, "bl");
        public static final Key SR = new Key((byte) 34, "sr");
        public static final Key COVC = new Key((byte) 35, "covc");
        public static final Key PCBA = new Key((byte) 36, "pcba");
        public static final Key DPR = new Key((byte) 37, "dpr");
        public static final Key AREA = new Key((byte) 38, "area");
        public static final Key OUID_STATUS = new Key((byte) 39, "ods");
        public static final Key AL = new Key((byte) 40, "al");
        public static final Key AC = new Key((byte) 41, "ac");
        public static final Key CC = new Key((byte) 42, "cc");
        public static final Key AVL = new Key((byte) 43, "avl");
        public static final Key ENT = new Key((byte) 44, "ent");
        public static final Key SSOID = new Key((byte) 45, "ssoId");
        public static final Key MAV = new Key((byte) 46, "mav");
        public static final Key CA = new Key((byte) 47, "ca");
        public static final Key DT = new Key((byte) 48, "dt");
        public static final Key SIMR = new Key((byte) 49, "simr");
        public static final Key KKV = new Key((byte) 100, "kkspv");
        //endregion

        private Key(byte index, String name) {
            mIndex = index;
            mName = name;
            // Registration happens in the private constructor, so every Key constant is in sMap
            // once Key is initialized.
            sMap.put(this, mIndex);
        }

        public byte index() {
            return mIndex;
        }
        public String name() {
            return mName;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality compares the names returned by toString.
            return TextUtils.equals(this.toString(), obj.toString());
        }

        @Override
        public String toString() {
            return name();
        }
    }

}
