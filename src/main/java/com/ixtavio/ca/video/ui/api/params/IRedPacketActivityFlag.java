package com.ixtavio.ca.video.ui.api.params;

/**
 * 红包活动标识接口
 */
public interface IRedPacketActivityFlag {

}
