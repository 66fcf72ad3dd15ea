// Stands in for protocol.BytePacket of the outside packet-protocol library that
// app.packet.CommandPacket builds on (no registry serves it): a packet held as one byte array.
package protocol;

public class BytePacket {
    private final byte[] data;

    public BytePacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
