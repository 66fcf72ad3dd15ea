package com.heytap.common.iinterface;

import kotlin.jvm.functions.Function0;

/** What the network stack asks about the device: ids, carrier, network state, model and brand. */
public interface IDevice {

    /** The device id string sent to the DNS servers (adg). */
    String adg();

    /** The carrier (or Wi-Fi key) of the active network, null when unknown. */
    String getCarrierName();

    String getUUIDHashCode();

    boolean isConnectNet();

    String brand();

    String model();

    boolean isExternalStorageMediaMounted();

    /** Supplies the key used in place of the carrier name on Wi-Fi. */
    void setTapGlsbKey(Function0<String> tapGlsb);
}
