/*
 * Turns a link type and string parameters into an ARouter Postcard and navigates with it, either
 * from in-app calls or from deep-link strings such as "videodetail?key=value". Deep links go
 * through getRouteModeFromPath and parseQuery, which sets startMode 1; in-app calls with a
 * linkValue go through buildParams, which sets startMode 0. buildPostcard then finds the route URI
 * for the type in RouteTable, rewrites some parameters per type, copies them into a Bundle and
 * attaches the source page info, except type 12, which opens an H5 page itself and returns null.
 * navigate hands the Postcard to IAppService or straight to ARouter.
 */
package app.route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.framework.utils.ClickThrottle;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.UrlBuilder;
import com.heytap.longvideo.protocols.statistic.IStatisticService;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.jump.jumper.JumpHelper;

import app.AppContextHolder;
import longvideo.deeplink.RouteTable;
import app.log4.YoliLog;
import app.service.ServiceRouter;
import theme.DarkModeConfig;
import theme.ThemeSettings;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.Charsets;

public class PageNavigationUtils {

    private static final String tag = "PageNavigationUtils";

    /**
     * 频道页地址
     */
    private static final String pathPageGroupChannel = "pagegroupchannel";
    /**
     * 视频频道页路径
     */
    private static final String pathVideoChannel = "videochannel";
    /**
     * 二级页分类地址
     */
    private static final String  pathVideoCategory = "videocategory";
    /**
     * 视频详情页地址
     */
    private static final String pathVideoDetail = "videodetail";
    /**
     * H5浏览器地址
     */
    private static final String pathH5Browser = "h5browser";
    /**
     * 专题地址
     */
    private static final String pathVideoSpecial = "videoSpecial";


    /**
     * 打开来源Id的Key
     */
    private static final String keyOpenFromId = "openFromID";
    /**
     * 打开来源的Key
     */
    private static final String keyOpenFrom = "openFrom";
    /**
     * 打开来源的Value
     */
    public static final String mobileBrowserFrom = "mobileBrowser";

    /**
     * 字符编码
     */
    private static final String charsetUtf8 = "utf-8";

    public static final String caretSeparator = "^";
    public static final String equalsSign = "=";
    /**
     * String.split takes a regular expression, so these escaped forms are what is passed to split;
     * ^ and ? are regex metacharacters and need the backslash, while escaped = and & still match
     * literally.
     */
    public static final String escapedEquals = "\\=";
    public static final String ampersandSeparator = "&";
    public static final String escapedAmpersand = "\\&";
    public static final String escapedCaret = "\\^";

    public static final String escapedQuestion = "\\?";

    /**
     * 构造跳转所需的参数集合
     *
     * @param linkType 跳转类型
     * @param linkValue 跳转值
     * @param title 标题
     * @param params 其余参数
     * @return 返回参数集合
     */
    private static Map<String, String> buildParams(int linkType, String linkValue, String title, Map<String, String> params) {
        // The caller's map is filled in place and returned, so the caller sees the added keys; a
        // null map is replaced with a new ArrayMap.
        Map<String, String> paramMap = params ;
        if (paramMap == null) {
            paramMap = new ArrayMap<>();
        }

        // startMode 0 marks an in-app jump; parseQuery stores 1 for deep links.
        paramMap.put("startMode", String.valueOf(0));

        // 如果是频道分类页面，解析分成各个URL参数
        if (109 == linkType) {
            // For type 109 linkValue is itself a query string: "a=1&b=2" becomes entries a=1 and
            // b=2, without URL decoding, and no linkValue key is stored.
            paramMap.putAll(parseUrlParams(linkValue, false));
        } else {
            paramMap.put("linkValue", linkValue);
        }

        // 传递标题
        if(title != null){
            // A null title leaves any title already present in params unchanged.
            paramMap.put("title", title);
        }

        return paramMap;
    }

    /**
     * 根据linkType和参数集合构建指定界面的Postcard
     *
     * @param context    上下文对象
     * @param linkType   跳转类型
     * @param params     参数列表
     * @param sourcePageInfo 源界面信息
     */
    private static Postcard buildPostcard(Context context, int linkType, Map<String, String> params, SourcePageInfoEntity sourcePageInfo) {
        // A null context ends the jump with a log entry and a null Postcard, which navigate
        // ignores.
        if (context == null) {
            YoliLog.error(tag, "未提供Context 参数，无法打开指定界面");
            return null;
        }

        Map<String, String> paramMap = params ;
        if (paramMap == null) {
            paramMap = new ArrayMap<>();
        }

        // These two entries go into every route's parameters, and into the caller's map too, since
        // it is changed in place.
        paramMap.put("parentPackageName", ThemeSettings.getInstance(context).getPackageName());
        paramMap.put("darkModeFlag", String.valueOf(DarkModeConfig.flag));

        // Read before the type-specific rewrites; type 96 may replace it with parentSid and type
        // 12 re-encodes it.
        String linkValue = paramMap.get("linkValue");
        // The table maps link type to a URI string; a type with no entry leaves uriData null
        // unless it is 10000.
        Map routeMap = RouteTable.INSTANCE.getRouteMap();
        String uriData = (String) routeMap.get(linkType);
        // With a parentSid, the original linkValue moves to videoEid and parentSid becomes the
        // linkValue: linkValue "e7" with parentSid "s3" gives videoEid "e7" and linkValue "s3".
        if (96 == linkType ) {
            String channelIdKey = "parentSid";
            String parentSid = paramMap.get(channelIdKey);
            if (!TextUtils.isEmpty(parentSid)) {
                paramMap.put("videoEid", linkValue);
                paramMap.put("linkValue", parentSid);
                linkValue = parentSid;
            }

        } else if (95 == linkType
                || 1 == linkType) {

            // Only when a videoEid is present is linkType added; videoEid and videoPlayTime are
            // put back with their own values, so a missing videoPlayTime becomes a key holding
            // null.
            if (!TextUtils.isEmpty(paramMap.get("videoEid"))) {
                paramMap.put("linkType", String.valueOf(linkType));
                paramMap.put("videoEid", paramMap.get("videoEid"));
                paramMap.put("videoPlayTime", paramMap.get("videoPlayTime")) ;
            }
        } else if (10000 == linkType) {
            // 该类型直接以linkValue作为路由地址
            uriData = linkValue;
        }

        // Unknown types stop here with a log entry and a toast, before any Postcard is built.
        if (uriData == null) {
            YoliLog.error(tag, "不支持的跳转类型：" + linkType);
            ToastUtils.show("系统异常,跳转失败！") ;
            return null;
        }
        paramMap.put("uri_data", uriData);
        Postcard redirectPostcard = ARouter.getInstance().build(Uri.parse(uriData));

        // Only types 84, 4, 1, 95, 96, 17, 102, 109 and 1001 copy paramMap into the Postcard; any
        // other type that resolves, such as 10000, gets a Postcard without these string extras.
        if (linkType == 84) { //频道二级页
            fillBundle(redirectPostcard, paramMap);
        } else if (linkType == 4) { //专题页
            fillBundle(redirectPostcard, paramMap);
        } else if (linkType == 1 || linkType == 95 || linkType == 96) { //二级页
            fillBundle(redirectPostcard, paramMap);
            // Checked after the bundle is filled; when ClickThrottle reports a repeat within 500
            // ms, null is returned and navigate does nothing.
            if (ClickThrottle.isRepeatWithin(500L)) {  //防抖
                return null;
            }
        } else if (linkType == 17 || linkType == 102
                || linkType == 109 || linkType == 1001) {
            fillBundle(redirectPostcard, paramMap);
        } else if (linkType == 12) { //混合h5页面
            if (TextUtils.isEmpty(linkValue)) {
                return null ;
            }
            try {
                // Decoding and then encoding leaves exactly one level of encoding whether
                // linkValue arrived raw or encoded: both "a b" and "a%20b" become "a+b".
                String params1 = URLDecoder.decode(linkValue, Charsets.UTF_8.displayName()); //先解码
                linkValue = URLEncoder.encode(params1, Charsets.UTF_8.displayName());  //再重新编码
                if (TextUtils.isEmpty(linkValue)) {
                    return null ;
                }

                Map<String, String> h5Params = new HashMap<>();
                h5Params.put(DeepLinkKeys.UrlKeys.urlKey, linkValue);
                // The page opens here with the application context, so the caller's context and
                // sourcePageInfo are not used; the re-encoded link goes in as the url parameter.
                JumpHelper.jump(UrlBuilder.buildUrlWithParams("yoli://yoli.com", DeepLinkKeys.YoliPaths.h5Path, h5Params),
                        AppContextHolder.getInstance().getContext().getApplicationContext());
            } catch (UnsupportedEncodingException e) {
                return null ;
            }
            // H5页面已直接打开, 不再返回Postcard
            return null ;
        }

        // The source page info is attached as a Parcelable under "SourcePageInfoEntity" only when
        // one is given.
        return sourcePageInfo != null ? redirectPostcard.withParcelable("SourcePageInfoEntity", sourcePageInfo) : redirectPostcard;
    }

    /**
     * 解析深层链接并构建跳转的Postcard
     */
    public static Postcard parseDeepLink(Context context, String deepLinkLocation) {
        // Only the text before the first ? selects the route, and only the text between the first
        // and second ? is read as the query.
        String[] strings = deepLinkLocation.split(escapedQuestion);
        String pathMode = strings[0];
        int mode = getRouteModeFromPath(pathMode);
        if (-1 == mode) {
            return null;
        }
        String queryParams = null;
        if (strings.length > 1) {
            queryParams = strings[1];
        }
        Map<String, String> params = parseQuery(queryParams) ;
        ((IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation())
                .getEventTracker().reportOpenFrom(params.get(keyOpenFrom));
        // Unlike openDeepLink, this builds with the caller's context and returns the Postcard
        // without navigating.
        return createPostcard(context, mode, params, new SourcePageInfoEntity("shortVideo_deepLink"));
    }

    /**
     * 去除路由^尾部部分信息
     * @param path 需要处理的源
     * @return 返回处理后的路由
     */
    public static String stripCaretSuffix(String path) {
        // 是否为空或者不包含"^"符号
        if (TextUtils.isEmpty(path) || !path.contains(caretSeparator)) {
            return path;
        }
        // 拆分
        String[] strings = path.split(escapedCaret);
        // Keeps the text before the first ^: "123^abc" gives "123" and "^abc" gives an empty
        // string, while "123^" splits to one element because split drops trailing empty strings,
        // so it is returned unchanged with its ^.
        return strings.length > 1 ? strings[0] : path;
    }
    public static ArrayMap<String, String> parseUrlParams(String params, boolean needDecode) {
        ArrayMap<String, String> paramMap = new ArrayMap<>();
        if (TextUtils.isEmpty(params)) {
            return paramMap;
        }

        String[] keyValuePairs = params.split(escapedAmpersand);
        for (int i = 0; i < keyValuePairs.length; i++) {
            // Pairs that do not split into exactly two parts, such as "flag", "a=" or "a=b=c", are
            // dropped, and a later duplicate key overwrites an earlier one.
            String[] keyValuePair = keyValuePairs[i].split(escapedEquals);
            if (keyValuePair.length == 2) {
                try {
                    String value = keyValuePair[1];
                    if (needDecode) {
                        value = URLDecoder.decode(value, charsetUtf8);
                    }
                    paramMap.put(keyValuePair[0], value);
                } catch (Exception e) {
                    YoliLog.error(tag, "getUrlParams exception:" + e.getMessage());
                }
            }
        }

        return paramMap;
    }

    /**
     * Exact, case-sensitive match: pagegroupchannel 84, videochannel 102, videocategory 109,
     * videodetail 95, h5browser 12, videoSpecial 4; anything else gives -1, which both deep-link
     * entry points treat as unroutable.
     */
    private static int getRouteModeFromPath(String pathMode){
        int runMode;
        if (pathPageGroupChannel.equals(pathMode)) {
            runMode = 84;
        } else if(pathVideoChannel.equals(pathMode)){
            runMode = 102;
        } else if(pathVideoCategory.equals(pathMode)){
            runMode = 109;
        } else if(pathVideoDetail.equals(pathMode)){
            runMode = 95;
        } else if(pathH5Browser.equals(pathMode)){
            runMode = 12;
        } else if(pathVideoSpecial.equals(pathMode)){
            runMode = 4;
        } else {
            YoliLog.error(tag, "无法解析跳转路径：" + pathMode);
            runMode = -1;
        }
        return runMode;
    }

    /**
     * 解析Query
     * @param query 需要处理的Query
     * @return 解析后的结果
     */
    private static Map<String, String> parseQuery(String query) {
        Map<String, String> paramMap = new ArrayMap<>();
        if(query != null){
            ArrayMap<String, String> params = parseUrlParams(query, true);
            if (params.size() > 0) {
                paramMap.putAll(params);
            }
        }
        // Put after the parsed values, so a startMode in the query is overridden; a null query
        // still yields a map holding only startMode.
        paramMap.put("startMode", String.valueOf(1));
        return paramMap;
    }

    /**
     * 填充Bundle中的值
     * @param postcard 卡片
     * @param paramMap 需要填充的Map值
     */
    private static void fillBundle(Postcard postcard, Map<String, String> paramMap) {
        Bundle bundle = new Bundle();
        for (String key : paramMap.keySet()) {
            // Only linkValue is cut at its first ^ and skipped when null; other keys are copied as
            // they are, null values included.
            if (key.equals("linkValue")) {
                String value = stripCaretSuffix(paramMap.get(key));
                if (value != null) {
                    bundle.putString(key, value);
                }
            } else {
                bundle.putString(key, paramMap.get(key));
            }
        }
        postcard.with(bundle);
    }

    /**
     * 打开一级页或者二级页
     *
     * @param context 上下文实例
     * @param linkType 路由模式
     * @param linkValue 路由值
     * @param title 标题
     * @param param 参数
     * @param sourcePageInfo 源信息实例
     */
    public static void jumpWithTitle(Context context, int linkType , String linkValue , String title , Map<String, String> param , SourcePageInfoEntity sourcePageInfo) {
        // Builds with the application context, whose only uses in buildPostcard are the null check
        // and ThemeSettings, but navigates with the caller's context.
        final Context appContext = AppContextHolder.getInstance().getContext();
        navigate(context, buildPostcard(appContext, linkType, buildParams(linkType, linkValue, title, param), sourcePageInfo), false);
    }

    /**
     * 打开一级页或者二级页
     *
     * @param context 上下文实例
     * @param mode 路由模式
     * @param param 参数
     * @param sourcePageInfo 源信息实例
     */
    public static void jump(Context context, int mode , Map<String, String> param ,final SourcePageInfoEntity sourcePageInfo) {
        final Context appContext = AppContextHolder.getInstance().getContext();
        // param goes to buildPostcard without buildParams, so no startMode, linkValue or title is
        // added here and param itself is modified.
        navigate(context, buildPostcard(appContext, mode, param, sourcePageInfo), false);
    }

    /**
     * 跳转到指定页面 -- 带动画
     *
     * @param context        上下文
     * @param mode           模式
     * @param param          参数
     * @param sourcePageInfo 源信息
     * @param isAnimate      是否需要动画
     */
    public static void jumpWithAnimation(Context context, int mode, Map<String, String> param, final SourcePageInfoEntity sourcePageInfo, boolean isAnimate) {
        final Context appContext = AppContextHolder.getInstance().getContext();
        // Same as jump, but passes isAnimate on to navigate, where only the IAppService branch
        // uses it.
        navigate(context, buildPostcard(appContext, mode, param, sourcePageInfo), isAnimate);
    }

    /**
     * 执行Postcard跳转
     *
     * @param context 上下文实例
     * @param redirectPostcard 跳转的Postcard
     * @param shouldAnimate 是否需要动画
     */
    private static void navigate(Context context, Postcard redirectPostcard, boolean shouldAnimate) {
        // Null means buildPostcard failed, was throttled or already opened an H5 page.
        if (redirectPostcard == null) {
            return;
        }

        final String path = redirectPostcard.getPath() ;
        // Paths the app service supports go through it and are dropped when context is null; every
        // other path uses ARouter's own navigation with the given context.
        if (ServiceRouter.getService(IAppService.class).isSchemeSupported(path)) {
            if (context != null) {
                ServiceRouter.getService(IAppService.class).navigate(context, redirectPostcard, shouldAnimate);
            }
        } else {
            redirectPostcard.navigation(context);
        }
    }

    /**
     * 处理Deep Link地址跳转
     * @param context 上下文参数
     * @param deepLinkLocation Deep Link地址
     */
    public static void openDeepLink(final Context context ,final String deepLinkLocation){
        // Same parsing and reporting as parseDeepLink, but it ends in jump, which builds with the
        // application context and navigates at once.
        final String[] strings = deepLinkLocation.split(escapedQuestion);
        final String pathMode = strings[0];
        final int mode = getRouteModeFromPath(pathMode);

        // 是否为无法解析的路径
        if (-1 == mode) {
            return;
        }

        String queryParams = null;
        if (strings.length > 1) {
            queryParams = strings[1];
        }
        Map<String, String> params = parseQuery(queryParams);
        final IStatisticService service = (IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation();
        service.getEventTracker().reportOpenFrom(params.get(keyOpenFrom));
        jump(context, mode, params, new SourcePageInfoEntity("shortVideo_deepLink"));
    }

    /**
     * 根据源地址信息,构建新的Postcard实例
     *
     * @param context 上下文实例
     * @param mode 模式
     * @param linkValue 路由值
     * @param title 标题
     * @param param 参数
     * @param sourcePageInfo 源信息
     */
    public static Postcard buildPostcardFromSource(Context context, int mode, String linkValue, String title, Map<String, String> param, final SourcePageInfoEntity sourcePageInfo) {
        // buildParams runs first, so startMode 0 and the linkValue and title entries are added
        // before the per-type handling.
        return createPostcard(context , mode, buildParams(mode, linkValue, title, param), sourcePageInfo);
    }

    /**
     * 根据路由模式 , 参数集合和来源构建新的Postcard实例
     *
     * @param context 上下文实例
     * @param mode 模式
     * @param param 参数集合
     * @param sourcePageInfo 来源信息实例
     */
    public static Postcard createPostcard(Context context , int mode, Map<String, String> param, final SourcePageInfoEntity sourcePageInfo) {
        // Builds with the caller's context and may return null just as buildPostcard does.
        return buildPostcard(context, mode, param, sourcePageInfo) ;
    }
}
