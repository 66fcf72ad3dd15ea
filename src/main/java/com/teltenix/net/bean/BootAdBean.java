/*
 * Plain holder for a boot ad response: error fields, SdkConfigData, the BootDataItem, the bid
 * result and records for third-party cost and creative tracking, all public and with no logic.
 */
package com.teltenix.net.bean;

import com.teltenix.conversion.BidResult;

public class BootAdBean extends MgmiBaseBean {

	private static final long serialVersionUID = 5051054885087539681L;
	
	public String  platform;
	public String  uniqueId;
	public int roll_time;
	public int err_code;
	public String err_msg;
	public String success;
	public String trace;
	public SdkConfigData config;
    public boolean isWarmBoot;
    public BidResult bidResult;
    public ThirdSdkCostItem thirdPartSdkCostItem;
    public ReportCreativeTrackInfo reportCreativeTrackInfo;
	public BootDataItem data;



}
