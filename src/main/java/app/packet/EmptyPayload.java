/*
 * Payload that encodes as the empty type, with zero length and no data.
 */
package app.packet;

public final class EmptyPayload extends PayloadPart {
    public EmptyPayload() {

    }
    @Override
    public void encode() throws Exception {
        type = TYPE_EMPTY;
        data = new byte[0];
        length = (byte)0;
    }
}
