/*
 * Holds the relative request paths of the backend API as string constants; the class has no
 * behaviour. The v1/assets paths and the third-login path begin with a slash while the others do
 * not, so whatever joins them to a base address sees both forms.
 */
package app.route;

public class ApiPaths {
    /**
     * 分组列表 按页详情
     */
    public static final String pageDetailPath = "oppomobile-vod/page/detailByPage";

    /**
     * 分组列表 分组详情
     */
    public static final String groupDetailPath = "oppomobile-vod/page/group/detail";

    /**
     * 推荐
     */
    public static final String recommendByHistoryPath = "oppomobile-vod/recommend/recommendByUserHistory";

    /**
     * 获取VIP频道信息
     */
    public static final String vipChannelInfoPath = "v1/vip/getVipChannelInfo";

    /**
     * Image tag info path, with no leading slash like the other paths of its group.
     */
    public static final String imageTagInfosPath = "oppomobile-vod/imageTag/infos";

    public static final String authCodePath = "oppomobile-vod/auth/getCode";

    public static final String vipInfoPath = "v1/vip/getVipInfo";

    /**
     * 预支付
     */
    public static final String prePaymentInfoPath = "/v1/assets/getPrePaymentInfo";

    /**
     * 支付结果
     */
    public static final String paymentResultPath = "/v1/assets/getPaymentResult";
    /**
     * Third-party login path; unlike the v1/vip paths above, it starts with a slash.
     */
    public static final String thirdLoginPath = "/v1/vip/mgmobile/thirdLogin";

}
