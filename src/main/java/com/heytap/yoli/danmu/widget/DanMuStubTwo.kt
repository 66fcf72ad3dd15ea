package com.heytap.yoli.danmu.widget

/**
 * 弹幕占位类
 * */
class DanMuStubTwo
