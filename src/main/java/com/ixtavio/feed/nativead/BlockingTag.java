package com.ixtavio.feed.nativead;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 不感兴趣标签<br>
 * Blocking tag of the advertisement
 */
public abstract class BlockingTag{

    /**
     * 标签标识：不感兴趣标签<br>
     * Tags : Uninterested Tags
     */
    public static final int TYPE_UNINTERESTED = 1;
    /**
     * 标签标识：反馈标签<br>
     * Tags : Feedback Tags
     */
    public static final int TYPE_FEEDBACK = 2;
    /**
     * 标签标识：屏蔽标签<br>
     * Tags : Shielding Tags
     */
    public static final int TYPE_SHIELD = 3;

    /**
     * 广告过滤标签标示，主要有以下几类：<br>
     * The tag identifier of the advertising filter mainly includes the following:
     * <ul>
     * <li>{TYPE_UNINTERESTED}
     * <li>{TYPE_FEEDBACK}
     * <li>{TYPE_SHIELD}
     * </ul>
     *
     * @return 广告过滤标签标示<br>The tag identifier of the advertising filter.
     */
    public abstract int getType();

    /**
     *  标签id<br>
     *
     * @return  标签id<br>Return the tag ID
     */
    public abstract String getId();

    /**
     *  标签名字<br>
     *
     * @return  标签名字<br>Return the name of the tag
     */
    public abstract String getName();

    /**
     *  标签描述<br>
     *
     * @return  标签描述<br>Tag Description
     */
    public abstract String getDesc();

    /**
     *  标签针对的操作url<br>
     *
     * @return  标签针对的操作url<br>The operation url for the tag
     */
    public abstract String getUrl();


    /**
     *  标签对应的子标签<br>
     *
     * @return  标签对应的子标签<br>Sub-tags corresponding to tags
     */
    @Nullable
    public abstract List<BlockingTag> getSubTags();

    /**
     * 透传信息
     * @return
     */
    public abstract String getTransparent();
}
