/*
 * Empty base type that network-state holders such as NetworkInfo2 extend.
 */
package com.cyvenor.irouting.net;

public class BaseNetworkInfo {
    public BaseNetworkInfo() {
        super();
    }
}
