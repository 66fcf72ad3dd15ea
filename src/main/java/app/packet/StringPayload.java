/*
 * Encodes its text as UTF-8 bytes of the string type; the length byte keeps only the low eight
 * bits of the count.
 */
package app.packet;

public final class StringPayload extends PayloadPart {
    public final String text;
    public StringPayload(final String text) {
        this.text = text;
    }
    @Override
    public void encode() throws Exception {
        type = TYPE_STRING;
        data = this.text.getBytes("UTF-8");
        length = (byte)data.length;
    }
}
