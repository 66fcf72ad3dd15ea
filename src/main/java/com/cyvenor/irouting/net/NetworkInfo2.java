/*
 * Plain holder for the current network type, carrier, local and public IP and MAC address. It is
 * read through a static accessor and rendered as labeled text by toString.
 */
package com.cyvenor.irouting.net;

public class NetworkInfo2 extends BaseNetworkInfo {
    /**
     * Returned as-is by getInstance(); HttpDnsInterceptor reads carrierName and networkTypeName
     * from it.
     */
    private static NetworkInfo2 instance;
    public int carrierId;
    public String carrierName;
    public String intranetIp;
    public String macAddress;
    public int networkTypeId;
    public String networkTypeName;
    public String publicIp;

    public NetworkInfo2() {
        super();
    }

    public static NetworkInfo2 getInstance() {
        return NetworkInfo2.instance;
    }

    @Override
    public String toString() {
        // Each line is a fixed label prefix followed by a field value. A blank line follows the
        // network-type pair, the carrier pair and the MAC line.
        String withTypeId = "\u5f53\u524d\u7f51\u7edc\u7c7b\u578bID:" + this.networkTypeId + "\n";
        String withTypeName = withTypeId + "\u5f53\u524d\u7f51\u7edc\u7c7b\u578b\u540d\u5b57:" + this.networkTypeName + "\n\n";
        String withCarrierId = withTypeName + "\u5f53\u524d\u670d\u52a1\u5546\u7c7b\u578bID:" + this.carrierId + "\n";
        String withCarrierName = withCarrierId + "\u5f53\u524d\u670d\u52a1\u5546\u7c7b\u578b\u540d\u5b57:" + this.carrierName + "\n\n";
        String withIntranetIp = withCarrierName + "\u5185\u7f51IP:" + this.intranetIp + "\n";
        String withPublicIp = withIntranetIp + "\u516c\u7f51IP:" + this.publicIp + "\n";
        return withPublicIp + "\u5f53\u524dMAC:" + this.macAddress + "\n\n";
    }
}
