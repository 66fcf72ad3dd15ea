/*
 * Header contract: encode() must fill length and data before they are read.
 */
package app.packet;

public abstract class HeaderPart {
    public byte length;
    public byte[] data;
    public abstract void encode();
}
