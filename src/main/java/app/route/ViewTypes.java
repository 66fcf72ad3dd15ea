/*
 * Int codes 0, 1 and 2 for the default, compact and large view groups.
 */
package app.route;

public class ViewTypes {
    //视图基类默认组
    public static final int viewTypeDefault = 0;
    //视图基类收缩组
    public static final int viewTypeCompact = 1;
    //视图基类加大组
    public static final int viewTypeLarge   = 2;
}
