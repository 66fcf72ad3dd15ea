package com.ixtavio.mobad.account;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Wire enum for the user's VIP state in a UserAccountInfo (tag 2). Only UNKNOWN_STATUS (0) is named by the code; any other number on the
 * wire makes the adapter throw EnumConstantNotFoundException, which the decoding message keeps as
 * an unknown field.
 */
public enum VipStatus implements WireEnum {
    UNKNOWN_STATUS(0);

    public static final ProtoAdapter<VipStatus> ADAPTER = ProtoAdapter.newEnumAdapter(VipStatus.class);

    private final int value;

    VipStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
