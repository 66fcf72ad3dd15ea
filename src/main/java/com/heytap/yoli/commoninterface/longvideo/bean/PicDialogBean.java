package com.heytap.yoli.commoninterface.longvideo.bean;

/**
 * 描述      :  挽留弹窗的数据类型
 */
public class PicDialogBean {
    //大标题
    public String mainTitle;
    //子标题
    public String subTitle;
    //确认按钮文案
    public String confirmText;
    //取消按钮文案
    public String cancelText;
}
