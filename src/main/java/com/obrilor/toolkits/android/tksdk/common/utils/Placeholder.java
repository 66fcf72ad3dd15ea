package com.obrilor.toolkits.android.tksdk.common.utils;

/**
 * 占位
 * */
public class Placeholder {
}
