package com.platform.usercenter.credits.core.network.host;

/** The credits server host of each region (mainland China, India, Singapore). */
public interface ICreditHostProvider {

    String getCnHost();

    String getInHost();

    String getSgHost();
}
