package com.ixtavio.mobad.account;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Wire enum for the ad channel a ChannelInfo describes (tag 1). Only UNKNOWN (0) is named by the code; any other number on the
 * wire makes the adapter throw EnumConstantNotFoundException, which the decoding message keeps as
 * an unknown field.
 */
public enum Channel2 implements WireEnum {
    UNKNOWN(0);

    public static final ProtoAdapter<Channel2> ADAPTER = ProtoAdapter.newEnumAdapter(Channel2.class);

    private final int value;

    Channel2(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
