/*
 * Payload contract: encode() fills type, length and data; the type is one of the two constants.
 */
package app.packet;

public abstract class PayloadPart {
    public byte type;
    public byte length;
    public byte[] data;
    public static final byte TYPE_STRING = 0x01;
    public static final byte TYPE_EMPTY = 0x02;
    public abstract void encode() throws Exception;
}
