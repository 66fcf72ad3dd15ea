package com.ixtavio.ca.core.nativead;

import java.util.Map;

/**
 * 广告附加的个性化样式信息 json: <br/>
 * "enhanceStyles":[{ "id": 1, "type": "1",
 * "styleInfo" : { "promotionMixVideoLargeLottie":"video lottie", "promotionMixVideoSmallLottie":"video lottie", "promotionFeedListLottie":"feed list lottie" }
 * }]
 */
public abstract class EnhanceStyle{

    /**
     * 混合模式-图片视频-大图
     */
    public static final String KEY_LOTTIE_MIX_VIDEO_LARGE = "promotionMixVideoLargeLottie";

    /**
     * 混合模式-图片视频-小图
     */
    public static final String KEY_LOTTIE_MIX_VIDEO_SMALL = "promotionMixVideoSmallLottie";

    /**
     * feed列表-小图
     */
    public static final String KEY_LOTTIE_FEED_LIST = "promotionFeedListLottie";

    /**
     * 热度背景rgba信息
     */
    public static final String KEY_RGBA = "rgba";


    /**
     * 角标文字
     */
    public static final String KEY_TAG_TEXT = "tagText";
    

    /**
     * 热度推广样式
     */
    public static final String TYPE_HOT_PROMOTION = "1";


    /**
     * 当前推广样式的类型
     * 
     * @return 推广样式的类型
     */
    public abstract String getType();
    
    /**
     * 该个性化样式信息的ID
     * 
     * @return 个性化样式ID
     */
    public abstract long getId();

    /**
     * 获取个性化风格的文件，该资源为可被下载的远程资源
     *
     * @return eg:key : promotionMixVideoLargeLottie, value : video lottie file url
     *               key : promotionMixVideoSmallLottie, value : video lottie file url
     *               key : promotionFeedListLottie, value : feed list lottie file url
     */
    public abstract Map<String, String> getStyleInfo();

    /**
     * 通过key获取风格信息。
     * styleInfo为key-value的方式。value为风格文件的url和风格文件数据的的相关信息
     * @param key key
     * @return 不为空的话，则可能是风格文件的url和其他数据。
     */
    public abstract String getInfoByKey(String key);

}
