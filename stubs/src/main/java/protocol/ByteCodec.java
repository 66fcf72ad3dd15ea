// Stands in for protocol.ByteCodec of the outside packet-protocol library that
// app.packet.CommandPacket uses (no registry serves it): fixed-width fields in network (big-endian)
// byte order, zeroed reserved fields, and concatenation.
package protocol;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class ByteCodec {
    public static byte[] fromByte(byte value) {
        return new byte[]{value};
    }

    public static byte[] fromChars(char first, char second) {
        return new byte[]{(byte) first, (byte) second};
    }

    public static byte[] fromShort(short value) {
        return ByteBuffer.allocate(2).putShort(value).array();
    }

    public static byte[] fromLong(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static byte[] reservedShort() {
        return new byte[2];
    }

    public static byte[] reservedInt() {
        return new byte[4];
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private ByteCodec() {
    }
}
