/*
 * Builds a system property name once, at class load, from four bytes held in
 * DeviceConnectListener. The bytes are decoded as UTF-8 and wrapped as persist.sys.<text>.region
 * in regionProp.
 */
package feedback.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RegionProperty {
   @JvmField
   @NotNull
   public static final String regionProp;

   static {
      // Reads indexes 0 to 3 directly. If the source array is shorter, class initialisation throws
      // and RegionProperty cannot be used.
      byte[] regionBytes = new byte[]{
              DeviceConnectListener.regionPropBytes[0],
              DeviceConnectListener.regionPropBytes[1],
              DeviceConnectListener.regionPropBytes[2],
              DeviceConnectListener.regionPropBytes[3]};
      Charset regionCharset = StandardCharsets.UTF_8;
      regionProp = "persist.sys." + new String(regionBytes, regionCharset) + ".region";
      byte[] extraBytes = new byte[]{
              DeviceConnectListener.extraPropBytes[0],
              DeviceConnectListener.extraPropBytes[1],
              DeviceConnectListener.extraPropBytes[2],
              DeviceConnectListener.extraPropBytes[3],
              DeviceConnectListener.extraPropBytes[4],
              DeviceConnectListener.extraPropBytes[5],
              DeviceConnectListener.extraPropBytes[6]};
      Charset extraCharset = StandardCharsets.UTF_8;
      new String(extraBytes, extraCharset);
   }
}
