package com.platform.usercenter.mcnetwork.header;

/**
 * Gives the network module the OS header of the business that built it.
 */
public interface IBizHeaderManager {

    IOsHeader getOsHeader();
}
