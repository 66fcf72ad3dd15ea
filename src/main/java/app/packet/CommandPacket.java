/*
 * Builds a command packet as one flat byte array. create serializes the payload and header parts,
 * encodes each fixed field through the codec, and concatenates everything in order. Each part's
 * encode() must run before its length and data are read, and create makes those calls itself.
 * createDefault builds an empty variant and returns null if building fails.
 */
package app.packet;

public class CommandPacket extends protocol.BytePacket {
    public CommandPacket(byte[] data) {
        super(data);
    }

    /**
     * Layout: 1+2+8+2 bytes, then payload type, length and data, a 2-byte command id, 2 reserved
     * bytes, header length and data, and 4 reserved bytes. That is 24 bytes plus both data
     * lengths, so the default packet is 24 bytes. version must have at least two chars.
     */
    public static CommandPacket create(String version,
                                       long timestamp,
                                       PayloadPart payload,
                                       short commandId,
                                       HeaderPart header) throws Exception {

        // Leading byte (1 byte)
        byte[] versionBytes = protocol.ByteCodec.fromByte((byte)1);
        // These asserts run only with assertions enabled; they check the widths the codec returns.
        assert versionBytes.length == 1;

        // Two-character string (2 bytes)
        byte[] versionStringBytes = protocol.ByteCodec.fromChars(version.charAt(0), version.charAt(1));
        assert versionStringBytes.length == 2;

        // Timestamp (8 bytes)
        byte[] timestampBytes = protocol.ByteCodec.fromLong(timestamp);
        assert timestampBytes.length == 8;

        // Reserved (2 bytes)
        byte[] reservedBytes = protocol.ByteCodec.reservedShort();
        assert reservedBytes.length == 2;

        // Payload序列化
        payload.encode();
        // Read right after encode() has filled type, length and data.
        byte[] payloadTypeBytes = protocol.ByteCodec.fromByte(payload.type);
        assert payloadTypeBytes.length == 1;
        byte[] payloadLengthBytes = protocol.ByteCodec.fromByte(payload.length);
        assert payloadLengthBytes.length == 1;
        byte[] payloadDataBytes = payload.data.clone();
        // The length byte is compared as unsigned, so a stored -56 matches 200 data bytes.
        assert payloadDataBytes.length == (payload.length & 0xFF);

        // Command ID (2 bytes)
        byte[] commandIdBytes = protocol.ByteCodec.fromShort(commandId);
        assert commandIdBytes.length == 2;

        // Reserved in body (2 bytes)
        byte[] reservedInBodyBytes1 = protocol.ByteCodec.reservedShort();
        assert reservedInBodyBytes1.length == 2;

        // Header序列化
        header.encode();
        byte[] headerLengthBytes = protocol.ByteCodec.fromByte(header.length);
        assert headerLengthBytes.length == 1;
        byte[] headerDataBytes = header.data.clone();
        assert headerDataBytes.length == (header.length & 0xFF);

        // Trailing reserved (4 bytes)
        byte[] finalReservedBytes = protocol.ByteCodec.reservedInt();
        assert finalReservedBytes.length == 4;

            // 将所有字节拼接在一起
            return new CommandPacket(protocol.ByteCodec.concat(
                versionBytes, versionStringBytes, timestampBytes, reservedBytes,
                payloadTypeBytes, payloadLengthBytes, payloadDataBytes,
                commandIdBytes, reservedInBodyBytes1,
                headerLengthBytes, headerDataBytes, finalReservedBytes));

    }

    /**
     * Any exception from create is turned into a null result, so callers must check for null.
     */
    public static CommandPacket createDefault()
    {
        try {
            return create("EX", 0L, new StringPayload(""), (short)0, new EmptyHeaderPart());
        } catch (Exception e) {
            return null;
        }
    }
}
