/*
 * Header part whose encoding is always zero length with no data.
 */
package app.packet;

public final class EmptyHeaderPart extends HeaderPart {
    public EmptyHeaderPart() {

    }
    @Override
    public void encode() {
        length = (byte)0;
        data = new byte[0];
    }
}
