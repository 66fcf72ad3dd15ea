/*
 * Formats the current time as 14-digit yyyyMMddHHmmss text, using the given format, or the shared
 * default when it is null.
 */
package com.renvivel.mgutil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用的日期格式化工具类
 */
public class DateUtil {

  public static final SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyyMMddHHmmss");

  public static String formatNow(SimpleDateFormat sdf){
    return (sdf!=null?sdf:defaultFormat).format(new Date(System.currentTimeMillis()));
  }
}
