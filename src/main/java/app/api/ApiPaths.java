/*
 * Request path constants; the three list paths start with a slash, while the VIP channel path does
 * not.
 */
package app.api;

public class ApiPaths {

    public static final String DRAWER_BY_PAGE_PATH = "/list-rest/v1/drawerByPage";
    public static final String PAGE_LIST_AD_PATH = "/list-rest/v1/pageListAD";
    public static final String WATERFALL_FLOW_PATH = "/list-rest/v1/waterfallFlow";
    public static final String VIP_CHANNEL_INFO_PATH = "v1/vip/getVipChannelInfo";
}
