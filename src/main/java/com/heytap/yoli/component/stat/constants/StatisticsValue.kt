/*
 * Declares compile-time constants grouped into nested objects that serve as namespaces, such as
 * StatisticsValue.PageSource.preRoll. Most are Strings; a few groups hold Ints, with one Float,
 * one Long and two enums. No state is kept. The only logic is ActivationMode.fromValue, which
 * turns a string back into an enum entry and falls back to a default when nothing matches. Because
 * const val values are copied into calling code at compile time, a changed value takes effect only
 * in code recompiled against this object. Many strings repeat across objects and String equality
 * is case-sensitive, so the exact spelling of each value decides whether two values compare equal.
 */
package com.heytap.yoli.component.stat.constants

object StatisticsValue {
    // 通用字段值
    const val invalidString = "-1"
    /**
     * invalidInt and invalidIndex are both the Int -1. They equal each other and
     * TriStateFlag.unset, so a stored -1 cannot tell which of them was meant. invalidString is the
     * String "-1" and never equals these Ints; "-1".toInt() gives -1.
     */
    const val invalidInt = -1
    const val invalidIndex = -1
    const val emptyString = ""

    // 通用数值常量
    const val millisPerSecond = 1000L
    /**
     * millisPerSecond is a Long, so seconds * millisPerSecond is computed in Long. For example,
     * 3_000_000 * 1000L = 3_000_000_000, which is past Int.MAX_VALUE (2_147_483_647) but fits a
     * Long. minRatioStep is a Float, and 0.01 has no exact binary form. Adding it to 0f one
     * hundred times need not give exactly 1f, so ratio comparisons built from it need a tolerance
     * rather than ==.
     */
    const val minRatioStep = 0.01f

    /**
     * Both values are lower-case words; a check against either must use the same case, because
     * String equality is case-sensitive.
     */
    object FeedbackToast {
        const val toast = "toast"
        const val snackbar = "snackbar"
    }

    /**
     * These Ints equal TriStateFlag.on, off and unset one for one (1, 0, -1), so values from
     * either object compare equal.
     */
    object TriStateIntFlag {
        const val one = 1
        const val zero = 0
        const val minusOne = -1
    }

    /**
     * The value "shortVideo" equals ContentType2.shortVideo and ModuleName.shortVideo, so a bare
     * string alone does not show which object produced it.
     */
    object ShortVideoType {
        const val shortVideo = "shortVideo"
    }

    /**
     * These are Ints, while BinaryFlag and the other "0"/"1" objects hold Strings. Comparing an
     * Int constant with a String fails to compile when both types are known, and is false when the
     * value is held as Any.
     */
    object IntFlag {
        const val one = 1
        const val zero = 0
    }

    /**
     * Values mix underscores, camel case and hyphens; some start with a lower-case prefix joined
     * by "_", such as "longvideo_banner". Each must be matched exactly as written.
     */
    object PageSource {
        const val longVideoHorizontalFeed = "longvideo_horizontalFeed"
        const val longVideoBanner = "longvideo_banner"
        /**
         * long2N holds "long2N" with a capital N; under case-sensitive equality, "long2n" would
         * not match.
         */
        const val long2N = "long2N"
        const val doubleFlow = "doubleFlow"
        const val singleFlow = "singleFlow"
        /**
         * shortVideoSingleFlow is "shortvideo_singleFlow", which is a different string from
         * singleFlow ("singleFlow") even though one ends with the other. An endsWith check would
         * match both values, while equality matches only one.
         */
        const val shortVideoSingleFlow = "shortvideo_singleFlow"
        const val shortVideoHorizontalFeedDetailPage = "shortvideo_horizontalFeed_detailPage"
        const val authorPage = "authorPage"
        const val longComment = "long_comment"
        const val longVideoDetailPageTopCard = "longvideo_detailPageTopCard"
        /**
         * These placement names use hyphens ("mid-roll", "post-roll", "pre-roll").
         * AdPosition.braviVio instead uses camel case "braviVio", so the two objects are not
         * interchangeable.
         */
        const val braviVio = "mid-roll"
        const val longVideoDetailGarroTia = "longvideo_detailGarroTia"
        const val longVideoPatchBack = "longvideo_patch_back"
        const val relatedVideo = "relatedVideo"
        const val longVideoListPageHistory = "longvideo_listPageHistory"
        const val rewardedAd = "rewardedAd"
        const val verticalFeed = "verticalFeed"
        /**
         * This value has no underscore between its parts, unlike the "longvideo_" values around
         * it, so a startsWith("longvideo_") test does not match it.
         */
        const val longVideoListPageAppDistributionCard = "longvideoListPageAppDistributionCard"
        const val rewardedAdUnion = "rewardedAdUnion"
        const val feedsAdOnOutTellaTo = "feedsAdOnOutTellaTo"
        const val feedsAdOnInnerTellaTo = "feedsAdOnInnerTellaTo"
        const val feedsAdUnderInnerTellaTo = "feedsAdUnderInnerTellaTo"
        const val localVideoInsertSdkAd = "localVideoInsertSdkAd"
        const val launchScreen = "launchScreen"
        /**
         * shortVideoHorizontalFeed is a prefix of shortVideoHorizontalFeedDetailPage above, so a
         * startsWith check on this value also accepts that longer one.
         */
        const val shortVideoHorizontalFeed = "shortvideo_horizontalFeed"
        const val shortVideoDetailPage = "shortvideo_detailPage"
        const val postRoll = "post-roll"
        const val verticalFeedShort = "erticalFeed"
        const val horizontalLandscapeFeed = "horizontalLandscapeFeed"
        const val immersivePage = "immersivePage"
        const val shortVideoDetailPageCard = "shortvideo_detailPageCard"
        const val shortVideoDetailPageBigCard = "shortvideo_detailPageBigCard"
        const val shortVideoDetailClickBack = "shortvideo_detailClickBack"
        const val bottomTab = "bottomTab"
        const val recomBanner = "recomBanner"
        const val mineBanner = "mineBanner"
        const val mineAppCard = "mine_AppCard"
        const val freeVipEpisode = "freeVipEpisode"
        const val taskCenter = "task_center"
        const val drawCard = "drawCard"
        const val drawPicture = "drawPicture"
        const val preRoll = "pre-roll"
        const val pause = "pause"
        const val detailPage = "detailPage"
        const val horizontalSmallFeed = "horizontalSmallFeed"
        const val adVipCard = "adVipCard"
        const val longVideoDetailPageRollCard = "longvideo_detailPageRollCard"
        const val longVideoDetailPageCard = "longvideo_detailPageCard"
    }

    /**
     * screenCast is camel case, while the other three start with capitals ("Lelink", "LelinkDLNA",
     * "NFCCast"). lelink is a prefix of lelinkDlna, so only an exact equality check tells them
     * apart.
     */
    object CastType {
        const val screenCast = "screenCast"
        const val lelink = "Lelink"
        const val lelinkDlna = "LelinkDLNA"
        const val nfcCast = "NFCCast"
    }

    /**
     * The four modes are separate strings with no ordering between them; any comparison must be
     * done by equality.
     */
    object PlayMode2 {
        const val offlineMode = "offlineMode"
        const val basicFunctionMode = "basicFunctionMode"
        const val fullFunctionMode = "fullFunctionMode"
        const val minorsMode = "minorsMode"
    }

    /**
     * These Strings equal ValueChoice.value1 and value2 ("1", "2"), so either object yields the
     * same output.
     */
    object OrdinalFlag {
        const val first = "1"
        const val second = "2"
    }

    /**
     * caAd starts with a capital letter ("CaAd"), unlike the other three values.
     */
    object AdSource {
        const val heytapAd = "heytapAd"
        const val caAd = "CaAd"
        const val unionSdk = "unionSdk"
        const val feedsSdk = "feedsSdk"
    }

    /**
     * Values are Strings, and each name repeats its digits. Because every value except code0 has
     * two digits, a plain String sort keeps them in numeric order. A three-digit value added later
     * would break that order, since "100" sorts before "20".
     */
    object SourceCode {
        const val code0 = "0"
        const val code10 = "10"
        const val code11 = "11"
        const val code12 = "12"
        const val code13 = "13"
        const val code14 = "14"
        const val code15 = "15"
        const val code16 = "16"
        const val code20 = "20"
        const val code30 = "30"
        const val code40 = "40"
        const val code50 = "50"
        const val code51 = "51"
        const val code60 = "60"
        const val code70 = "70"
    }

    /**
     * Names written in camel case map to snake_case values. Two values, downloadSelect and
     * repeatDownload, are themselves camel case, so the names do not follow one mechanical rule
     * for all values.
     */
    object DownloadEvent {
        const val downloadAdd = "download_add"
        const val downloadFail = "download_fail"
        const val downloadNoNetwork = "download_noNetwork"

        const val reDownloadAdded = "reDownload_added"
        const val reDownloadCompleted = "reDownload_completed"
        const val reDownloadAnotherLegibility = "reDownload_anotherLegibility"

        /**
         * downloadSelect is "downloadSelect" with no underscore, unlike the "download_" values
         * above. A startsWith("download_") test does not match it.
         */
        const val downloadSelect = "downloadSelect"

        const val repeatDownload = "repeatDownload"
        const val me = "me"

        /**
         * Each snackbar value is a base string plus "_snackbar". "download_fail" + "_snackbar"
         * gives downloadFailSnackbar. The repeat ones are built on "repeatDownload_…", not on the
         * "reDownload_…" values above. Appending the suffix to reDownloadAdded gives
         * "reDownload_added_snackbar", which is not repeatDownloadAddedSnackbar.
         */
        const val downloadFailSnackbar = "download_fail_snackbar"
        const val repeatDownloadAddedSnackbar = "repeatDownload_added_snackbar"
        const val repeatDownloadCompletedSnackbar = "repeatDownload_completed_snackbar"
        const val repeatDownloadAnotherLegibilitySnackbar =
            "repeatDownload_anotherLegibility_snackbar"


        /**
         * interactionColumn and downloaded below hold the same strings as
         * ModuleArea.interactionColumn and ModuleArea.downloaded.
         */
        const val interactionColumn = "interaction_column"

        const val detail = "detail"
        const val landscape = "landscape"

        const val downloaded = "downloaded"
    }

    /**
     * Each entry carries its own String in value, separate from the enum's name and ordinal.
     * valueOf("NORMAL") looks up by name, while matching "0" needs a search over values(). The
     * strings now follow declaration order (NORMAL "0", PRE_PLAY "1", PLAY_BEFORE_PRE "2"), but
     * reordering the entries would change ordinal and leave value unchanged.
     */
    enum class MultiPlayerPlayType(val value: String) {
        NORMAL("0"),
        PRE_PLAY("1"),
        PLAY_BEFORE_PRE("2")
    }

    /**
     * These two strings are also PageId.svAutoPlay and PageId.detailAutoPlay, so either object
     * produces the same output.
     */
    object AutoPlaySetting2 {
        const val svAutoPlay = "sv_auto_play"
        const val detailAutoPlay = "detail_auto_play"
    }

    /**
     * openAutoContinuous is also ElementClick.openAutoContinuous ("OpenAutoContinuous"), with a
     * leading capital in both.
     */
    object AutoContinueSetting {
        const val openAutoContinuous = "OpenAutoContinuous"
    }

    // 订阅来源
    object SubscribeSource {
        const val albumSubscribe = "album_subscribe" // 专辑订阅
        const val cinemaEntrance = "cinema_entrance" // 影院入口
    }

    /**
     * mobileWifi is "mobile/WiFi" with a slash and mixed case. Only equality separates it from
     * wifi ("WiFi"); contains("WiFi") is true for both values.
     */
    object NetworkType2 {
        const val mobileWifi = "mobile/WiFi"
        const val wifi = "WiFi"
        const val close = "close"
        const val open = "open"
    }

    /**
     * The value "switch" sits under the name switchAction, while click matches CloseAction.click
     * and PlayTrigger.click exactly.
     */
    object ActionType2 {
        const val click = "click"
        const val switchAction = "switch"
    }

    /**
     * Several values here repeat elsewhere: searchIcon and buttonOption equal the ElementClick
     * entries, and rewardedAd equals PageSource.rewardedAd. Case matters throughout, as in
     * "Album", "Carousel" and "H5" beside lower-case values.
     */
    object ModuleName {
        const val smallVideoBigGroup = "smallVideoBigGroup"
        const val tagPicker = "tagPicker"

        const val topicList = "topicList"
        const val topicSug = "topicSug"
        const val topicTag = "topicTag"
        const val rail = "rail"
        const val carriage = "carriage"
        const val videoChannel = "videoChannel"
        const val videoFilter = "videoFilter"
        const val ranking = "ranking"
        const val deeplink = "deeplink"
        /**
         * filmList and filmListSecondary below both hold "film_list", and ranking and
         * rankingSecondary both hold "ranking", so each pair yields identical strings.
         */
        const val filmList = "film_list"
        const val iconShortvideoChannel = "icon_shortvideo_channel"
        const val liveVideo = "liveVideo"
        const val integralTimeIcon = "integral_time_icon"
        const val pangrowthCountdown = "pangrowth_countdown"
        const val desktopGoldcoin = "desktop_goldcoin"

        const val searchIcon = "search_icon"
        const val buttonOption = "button_option"

        const val commonFunctions = "commonFunctions"
        const val myService = "myService"
        const val liveNotification = "live_notification"

        const val shortvideoChannel = "shortvideo_channel"
        const val buoyResource = "buoy_resource"
        const val searchHomeBanner = "searchHomeBanner" // 搜索页bannerModuleName
        const val tellaTo = "tellaTo"
        const val rewardedAd = "rewardedAd"
        /**
         * adModule is the upper-case "AD"; a lower-case "ad" would not match it.
         */
        const val adModule = "AD"
        const val filmListSecondary = "film_list"
        const val album = "Album"
        const val rankingSecondary = "ranking"
        const val carousel = "Carousel"
        /**
         * tellaToLower ("tellato") and tellaTo ("tellaTo") differ only in case and are
         * distinct values.
         */
        const val tellaToLower = "tellato"
        const val clipBar = "ClipBar"
        const val tellaToShortcutPopup = "tellaToShortcutPopup"
        const val centerBanner = "centerbanner"
        const val rewardedAdTip = "rewardedAdTip"
        const val following = "following"
        const val playSpeed = "play_speed"
        const val followee = "followee"
        const val tellaToAppPopup = "tellaToAppPopup"
        const val followeeLineUp = "followeeLineUp"
        const val normal = "normal"
        const val followeeMore = "followeeMore"
        const val ip = "ip"
        const val followingRibbon = "followingRibbon"
        const val guidePosition = "guidePosition"
        /**
         * guidePositionToast is guidePosition + "toast" with no separator and a lower-case t, and
         * leftHotPointToast is built the same way from leftHotPoint.
         */
        const val guidePositionToast = "guidePositiontoast"
        const val h5 = "H5"
        const val inappPush = "inapppush"
        const val leftHotPoint = "lefthotpoint"
        const val leftHotPointToast = "lefthotpointtoast"
        const val longVideo = "longVideo"
        const val longVideoCard = "longVideoCard"
        const val media = "media"
        const val publicNotice = "publicNotice"
        const val pushInsertFailedToast = "pushinsertfailedtoast"
        const val subject = "Subject"
        const val shortVideo = "shortVideo"
        const val smallVideo = "smallVideo"
        const val smallVideoGroup = "smallVideoGroup"
    }

    /**
     * Values here are upper snake case except unknow and none, which use a leading capital;
     * matching must use the exact form.
     */
    object MediaType2 {
        const val unknow = "Unknow"
        const val none = "None"
        const val mcAudio = "MC_AUDIO"
        const val mcVideo = "MC_VIDEO"
        const val text = "TEXT"
        const val metadata = "METADATA"
    }

    /**
     * Some values repeat elsewhere. live equals ModuleArea.live, banner equals AdPosition.banner,
     * and shortVideo equals ShortVideoType.shortVideo. empty is the word "empty", not emptyString.
     */
    object ContentType2 {
        const val tv = "tv"
        const val movie = "movie"
        const val show = "show"
        const val comic = "comic"
        const val kids = "kids"
        const val doc = "doc"
        const val live = "live"
        const val shortVideo = "shortVideo"
        const val smallVideo = "smallVideo"
        const val advertise = "advertise"
        const val empty = "empty"
        const val banner = "banner"
    }

    /**
     * Int values 1 and 0, equal to IntFlag.one and zero and to TriStateFlag.on and off.
     */
    object EnabledFlag {
        const val enabled = 1
        const val disabled = 0
    }

    /**
     * A three-way Int flag: unset (-1) is a third state distinct from off (0), so treating only 1
     * as on puts -1 and 0 together.
     */
    object TriStateFlag {
        const val on = 1
        const val off = 0
        const val unset = -1
    }

    /**
     * Strings "0" and "1". Here offFlag is declared first; its value is still "0", so declaration
     * order does not change the meaning.
     */
    object StatusFlag {
        const val offFlag = "0"
        const val onFlag = "1"
    }

    object ValueChoice {
        const val value1 = "1"
        const val value2 = "2"
    }

    /**
     * Two unrelated camel case strings; nothing depends on their order.
     */
    object EntranceFlow {
        const val outFlow = "outFlow"
        const val portalPage = "portalPage"
    }

    /**
     * click equals ActionType2.click, and empty is the five-letter word "empty", unlike
     * StatisticsValue.emptyString. fullScreen is snake case ("full_screen") among otherwise
     * single-word values.
     */
    object CloseAction {
        const val cross = "cross"
        const val back = "back"
        const val countdown = "countdown"
        const val click = "click"
        const val empty = "empty"
        const val fullScreen = "full_screen"
    }

    /**
     * Most values are snake case; some are camel case or mixed, such as "autoAdClick",
     * "PopupApp_create" and "PanelClickPlay". Each must be used exactly as written, because
     * equality is case-sensitive.
     */
    object ElementClick {
        const val filterEntrance = "filter_entrance"
        const val videoCard = "video_card"
        const val tagList = "tag_list"
        const val playButton = "play_button"
        const val previewFollow = "preview_follow"
        const val skip = "skip"
        const val previewSubscribe = "preview_subscribe"
        const val next = "next"
        const val previewDownload = "preview_download"
        const val goTo = "goto"
        const val listplayOver = "listplay_over"
        const val cinemaTicket = "cinema_ticket"
        const val replayButton = "replay_button"
        const val albumEntrance = "album_entrance"
        const val shareButton = "share_button"
        const val ticketBanner = "ticket_banner"
        const val jump = "jump"
        const val saveToAlbum = "save_to_album"
        const val close = "close"
        const val filterEntranceWithwords = "filter_entrance_withwords"
        const val historyIcon = "history_icon"
        const val historynotice = "historynotice"
        const val noticeclose = "noticeclose"
        const val nextplayButton = "nextplay_button"
        const val tabFilter = "tab_filter"
        const val tabRank = "tab_rank"
        const val seriesListCollect = "series_list_collect"
        const val seriesListCollectCancel = "series_list_collectCancel"
        /**
         * videoCardTab, videoCardAlt and videoCardThird below all hold "video_card", the same as
         * videoCard. Any of the four yields the same string, so the value alone cannot show which
         * name was used.
         */
        const val videoCardTab = "video_card"
        const val videoCardAlt = "video_card"
        const val categoryTab = "category_tab"
        const val slideCard = "slide_card"
        const val autoAdClick = "autoAdClick"
        const val manualAdClick = "manualAdClick"
        const val continuousRewardedAd = "continuousRewardedAd"
        const val tellaToNotificationClickClose = "tellaToNotification_click_close"
        const val contentList = "content_list"
        const val tellaToNotificationClickButton = "tellaToNotification_click_button"
        const val headArea = "head_area"
        const val tellaToNotificationClickTitle = "tellaToNotification_click_title"
        const val iconMore = "icon_more"
        const val fastForward = "fast_forward"
        const val iconExpandMore = "icon_expand_more"
        const val scoreTag = "score_tag"
        const val iconShowAll = "icon_show_all"
        const val rankingTag = "ranking_tag"
        const val iconPursuit = "icon_pursuit"
        const val categoryTag = "category_tag"
        const val iconCollectSee = "icon_collect_see"
        const val clickTag = "click_tag"
        const val iconCollect = "icon_collect"
        const val watchRecordBootstrapCardPlay = "watch_record_bootstrap_card_play"
        const val iconAppointment = "icon_appointment"
        /**
         * iconAppointmentAlt equals iconAppointment, and headAreaAlt below equals headArea; each
         * pair produces one string.
         */
        const val iconAppointmentAlt = "icon_appointment"
        const val networkSearch = "network_search"
        const val headAreaAlt = "head_area"
        const val feedback = "feedback"
        const val dpRetainPopupRecTellaToClick = "dp_retain_popup_rec_tellaTo_click"
        const val iconDownload = "icon_download"
        const val playSpeed = "play_speed"
        const val iconScreencast = "icon_screencast"
        const val dpSelectDramaCardClick = "dp_select_drama_card_click"
        const val iconChange = "icon_change"
        const val dpRandomDramaCardClick = "dp_random_drama_card_click"
        const val headPortrait = "head_portrait"
        const val clickNextEpisode = "click_next_episode"
        const val nickname = "nickname"
        /**
         * autoClickNextEpisode ("autoClick_next_episode") mixes camel case with underscores. It
         * equals EpisodeClickEvent.autoClickNextEpisode but differs from clickNextEpisode
         * ("click_next_episode").
         */
        const val autoClickNextEpisode = "autoClick_next_episode"
        const val title = "title"
        const val videoCardThird = "video_card"
        const val changeLanguage = "change_language"
        const val popupAppCreate = "PopupApp_create"
        const val changeSource = "change_source"
        const val popupAppQuit = "PopupApp_quit"
        const val changeSeries = "change_series"
        const val chooseEpisodeClickAppRewarded = "chooseEpisode_click_app_rewarded"
        const val episodeResource = "episode_resource"
        const val appClick = "appClick"
        const val videoPlayAll = "video_play_all"
        const val openAutoContinuous = "OpenAutoContinuous"
        const val watchPositive = "watch_positive"
        const val buttonUpload = "button_upload"
        const val buttonOption = "button_option"
        const val buttonRetry = "button_retry"
        const val searchIcon = "search_icon"
        const val panelClickPlay = "PanelClickPlay"
    }

    /**
     * The String "0"/"1" pair also appears in BinaryFlag, AvailabilityFlag, ToggleValue,
     * BinaryChoice, InvertedFlag, ZeroOneValue, ZeroOneCode and StatusFlag. All hold identical
     * values, so output does not reveal which object was used.
     */
    object FlagValue {
        const val value1 = "1"
        const val value0 = "0"
    }

    object BinaryFlag {
        const val one = "1"
        const val zero = "0"
    }

    object ZeroCode {
        const val code000000 = "000000"
    }

    /**
     * Most ids come in pairs ending "_1" and "_2" on the same base, such as "history_1" and
     * "history_2". Some have only the "_2" form (immersiveAdSkip2, liveHd2, hdLive2), and a few
     * have no numeric suffix at all.
     */
    object ButtonId {
        const val downloadedPlay1 = "downloaded_play_1"
        const val downloadedPlay2 = "downloaded_play_2"
        const val immersiveAdSkip2 = "immersive_ad_skip_2"
        const val liveHd2 = "live_HD_2"
        const val screenShare1 = "screen_share_1"
        const val screenShare2 = "screen_share_2"
        const val history1 = "history_1"
        const val history2 = "history_2"
        /**
         * newPurchasePrefix ends in "_", so appending a suffix s gives "newpurchase_" + s with no
         * extra separator needed.
         */
        const val newPurchasePrefix = "newpurchase_"
        const val me1 = "me_1"
        const val me2 = "me_2"
        const val preview1 = "preview_1"
        const val preview2 = "preview_2"
        const val previewEnd1 = "preview_end_1"
        const val previewEnd2 = "preview_end_2"
        const val hd1 = "HD_1"
        const val hd2 = "HD_2"
        const val adSkip1 = "ad_skip_1"
        const val adSkip2 = "ad_skip_2"
        /**
         * hdLive2 ("HD_live_2") and liveHd2 ("live_HD_2") use the same words in opposite order and
         * are different strings.
         */
        const val hdLive2 = "HD_live_2"
        const val paidView = "paid_view"
        const val playbackWindow1 = "playback_window_1"
        const val playbackWindow2 = "playback_window_2"
        const val taskGetVip = "task_get_vip"
        const val taskGetVideo = "task_get_video"
        const val vipCard1 = "vip_card_1"
        const val vipCard2 = "vip_card_2"
        const val retention1 = "retention_1"
        const val retention2 = "retention_2"
        const val download1 = "download_1"
        const val download2 = "download_2"
        const val continueDownload1 = "continue_download_1"
        const val continueDownload2 = "continue_download_2"
    }

    object AvailabilityFlag {
        const val value0 = "0"
        const val value1 = "1"
    }

    /**
     * Seven Strings "0" through "6". As Strings they sort in numeric order only because each is
     * one digit.
     */
    object RatingValue {
        const val value0 = "0"
        const val value1 = "1"
        const val value2 = "2"
        const val value3 = "3"
        const val value4 = "4"
        const val value5 = "5"
        const val value6 = "6"
    }

    /**
     * Starts at "1", unlike RatingValue, which starts at "0". The two sets share "1" to "6" as
     * identical strings.
     */
    object ClickBucket {
        const val value1 = "1"
        const val value2 = "2"
        const val value3 = "3"
        const val value4 = "4"
        const val value5 = "5"
        const val value6 = "6"
    }

    object ToggleValue {
        const val value0 = "0"
        const val value1 = "1"
    }

    /**
     * "5001" and "5002" equal PageId.page5001 and page5002. A bare value therefore cannot tell an
     * error group from a page id.
     */
    object ErrorCodeGroup {
        const val code5001 = "5001"
        const val code5002 = "5002"
    }

    /**
     * Ints 0, 1 and 2, equal to IntChoice; ThreeStateCode holds the same numbers as Strings, which
     * do not equal these Ints.
     */
    object IntOption {
        const val value0 = 0
        const val value1 = 1
        const val value2 = 2
    }

    /**
     * preRls and testAccount use underscores ("pre_rls", "test_account"); other is the fallback
     * word "other", not an empty value.
     */
    object ReleaseChannel {
        const val rls = "rls"
        const val preRls = "pre_rls"
        const val test = "test"
        const val dev = "dev"
        const val testAccount = "test_account"
        const val other = "other"
    }

    /**
     * Strings "0" to "4". Comparing them as Strings gives numeric order only while every value is
     * a single digit.
     */
    object LevelValue {
        const val level0 = "0"
        const val level1 = "1"
        const val level2 = "2"
        const val level3 = "3"
        const val level4 = "4"
    }

    object ResultCode {
        const val value0 = "0"
        const val value1 = "1"
        const val value2 = "2"
        const val value3 = "3"
    }

    /**
     * The mode set mixes words ("formal", "trial") with digit Strings ("0", "1", "2"). A check for
     * one form does not match the other.
     */
    object ReleaseMode {
        const val formal = "formal"
        const val trial = "trial"
        const val modeZero = "0"
        const val modeOne = "1"
        const val modeTwo = "2"
    }

    /**
     * All values are snake case; each is a separate event name, compared only by equality.
     */
    object TrackEvent {
        const val trackStartActivity = "track_start_activity"
        const val playError = "play_error"
        const val caSdkNotInitYet = "ca_sdk_not_init_yet"
        const val backUrlGenerateForTblPlayer = "back_url_generate_for_tbl_player"
        const val mainUrlExpireTimeReceiveFromServer = "main_url_expire_time_receive_from_server"
    }

    /**
     * privaRia holds "vip_Gift" and equals ModuleArea.privaRia. vipExchange and vipSign keep an
     * upper-case letter after the underscore, and redpocketResult is camel case among snake case
     * values.
     */
    object PopupType {
        const val vipExchange = "vip_Exchange"
        const val privaRia = "vip_Gift"
        const val vipSign = "vip_Sign"
        const val videoRetention = "video_retention"
        const val genericPopup = "generic_popup"
        const val viptaskPopup = "viptask_popup"
        const val redpocketPop = "redpocket_pop"
        const val redpocketResult = "redpocketResult"
        /**
         * desktopGoldcoin and taskGetVideo below equal the same-named values in ModuleName,
         * ModuleArea and ButtonId.
         */
        const val desktopGoldcoin = "desktop_goldcoin"
        const val taskGetVideo = "task_get_video"
    }

    object CardStyle {
        const val normalStyle = "normalStyle"
        const val noEdgeStyle = "noEgeStyle"
        const val simpleCardStyle = "simpleCardStyle"
        const val noEdgeSimpleStyle = "noEdgeSimpleStyle"
        const val noEdgeClassicStyle = "noEdgeClassicStyle"
    }

    /**
     * Ints in ascending declaration order with uneven gaps (30 to 31, then 31 to 60). A test such
     * as value >= stage30 also accepts stage31 and every later stage.
     */
    object ProgressStage {
        const val stage0 = 0
        const val stage10 = 10
        const val stage20 = 20
        const val stage30 = 30
        const val stage31 = 31
        const val stage60 = 60
        const val stage80 = 80
        const val stage90 = 90
    }

    /**
     * Numeric page codes are Strings laid out in blocks, each followed by the named values placed
     * with it. Comparing "5003" with the Int 5003 fails, and sorting these Strings puts "100001"
     * before "2001".
     */
    object PageId {
        const val page5003 = "5003"
        const val follow = "follow"
        const val cinemaDetail = "cinema_detail"

        const val page5004 = "5004"
        const val centerMySubscribe = "center_my_subscribe"
        const val cinemaList = "cinema_list"

        const val page6001 = "6001"
        const val centerBook = "center_book"
        /**
         * cinemaDetails ("cinema_details") differs from cinemaDetail ("cinema_detail") by one
         * trailing "s"; equality keeps them apart, while startsWith("cinema_detail") matches both.
         */
        const val cinemaDetails = "cinema_details"

        const val page6002 = "6002"
        const val searchListAll = "search_list_all"
        const val minorsModeLimitTime = "minorsModeLimitTime"

        const val page6003 = "6003"
        const val searchListLong = "search_list_long"
        const val minorsModeLimitUse = "minorsModeLimitUse"

        const val page6004 = "6004"
        const val searchListShort = "search_list_short"
        const val cinemaTicketStub = "cinema_ticket_stub"

        const val page6005 = "6005"
        const val resultDetails = "result_details"
        const val cinemaTicket = "cinema_ticket"

        const val page6006 = "6006"
        const val codeLicense = "code_license"

        const val page6007 = "6007"
        const val messageNotification = "message_notification"

        const val page7001 = "7001"
        const val onlineMode = "online_mode"

        const val page7002 = "7002"
        const val messagePersonal = "message_personal"

        const val page7003 = "7003"
        const val buttonBar = "button_bar"

        const val page7004 = "7004"
        const val svAutoPlay = "sv_auto_play"

        const val page7005 = "7005"
        const val detailAutoPlay = "detail_auto_play"

        const val page8001 = "8001"
        const val holdSpeed = "hold_speed"

        const val page8002 = "8002"
        const val childrenPersonalInformation = "children_personal_information"

        const val page8003 = "8003"
        const val recallPersonalInformation = "recall_personal_information"

        const val page8004 = "8004"
        const val developerOption = "developer_option"

        const val page8005 = "8005"
        const val myPurchasedProgram = "my_purchased_program"

        const val page8006 = "8006"
        const val myPurchasedPackage = "my_purchased_package"

        const val page8007 = "8007"
        const val general = "general"

        const val page8009 = "8009"
        const val taskCenterPangrowth = "task_center_pangrowth"

        const val page8010 = "8010"
        /**
         * hotsoonVideoTab contains "&", as do immersiveSmallvideoTab, paTellaToTab, tellaTo02Short
         * and videoLong. If such a value is placed in a URL query string it must be
         * percent-encoded, or the "&" will split the parameter.
         */
        const val hotsoonVideoTab = "hotsoon_video&tab"

        const val page8011 = "8011"
        const val immersiveSmallvideoTab = "immersive_smallvideo&tab"

        const val page8012 = "8012"
        const val lvJingxuan = "lv_jingxuan"

        const val page9001 = "9001"
        const val longVideo = "longVideo"

        const val page9002 = "9002"
        const val closeOnlineServer = "closeOnlineServer"

        /**
         * page100001 and several other codes below, such as page1000, page1001 and page1002, have
         * no named value next to them.
         */
        const val page100001 = "100001"

        const val page9003 = "9003"
        const val reActiveOnlineServer = "reActiveOnlineServer"

        const val page1000 = "1000"

        const val page9004 = "9004"
        const val lightsOff = "lightsOff"

        const val page1001 = "1001"

        const val page9005 = "9005"
        const val related = "related"

        const val page1002 = "1002"

        const val page9006 = "9006"
        const val vipTask = "vipTask"

        const val page2001 = "2001"
        const val localVideoRecommend = "local_video_recommend"
        const val freeVideoTask = "freeVideoTask"

        const val page2002 = "2002"
        const val localVideoRecommendDetails = "local_video_recommend_details"
        const val minorsModeFilter = "minorsModeFilter"

        const val page2004 = "2004"
        const val localVideoSetting = "local_video_setting"
        const val minorsModePlay = "minorsModePlay"

        const val page2006 = "2006"

        const val page100003 = "100003"
        const val minorsModeSetting = "minorsModeSetting"

        const val page4001 = "4001"

        const val page100004 = "100004"
        const val minorsModeVerify = "minorsModeVerify"

        const val page4002 = "4002"

        const val page100007 = "100007"
        /**
         * minorsModeLimitTimeAlt and minorsModeLimitUseAlt below hold the same strings as
         * minorsModeLimitTime and minorsModeLimitUse declared earlier.
         */
        const val minorsModeLimitTimeAlt = "minorsModeLimitTime"

        const val page4003 = "4003"

        const val page100008 = "100008"
        const val minorsModeLimitUseAlt = "minorsModeLimitUse"

        const val page4004 = "4004"

        const val page100009 = "100009"
        /**
         * This private constant has the same value as the public paTellaToTab and is not
         * visible outside this object.
         */
        private const val paTellaToTabPrivate = "pa_tellaTo02&tab"
        const val myCollectLongVideo = "my_collect_longVideo"

        const val page100010 = "100010"
        /**
         * paTellaToTab is the public constant holding "pa_tellaTo02&tab"; code outside PageId
         * reaches this value only through this name.
         */
        const val paTellaToTab = "pa_tellaTo02&tab"
        const val myCollectShortVideo = "my_collect_shortVideo"

        const val page100011 = "100011"
        const val tellaTo02Short = "tellaTo02&short"
        const val myCollectSeriesList = "my_collect_series_list"

        const val page100013 = "100013"
        const val tellaTo08 = "short_drama08"

        const val page4005 = "4005"

        const val page100014 = "100014"
        const val tellaTo05 = "short_drama05"

        const val page4006 = "4006"

        const val page100015 = "100015"
        const val tellaTo06 = "short_drama06"

        const val page4007 = "4007"


        const val page100016 = "100016"
        const val tellaToNotification = "tellaToNotification" // 短剧通知中心

        const val page4008 = "4008"


        const val page100017 = "100017"

        const val shordramaH5 = "shordrama_h5"

        const val page4009 = "4009"


        const val page100018 = "100018"

        const val shordramaH5Yoli = "shordrama_h5_yoli"

        const val page4010 = "4010"


        const val page100021 = "100021"
        const val home = "home"

        const val page4011 = "4011"
        const val video = "video"
        const val browserFlow = "browser_flow" // 浏览器信息流

        const val page4012 = "4012"


        const val page2008 = "2008"
        const val uploadXlog = "upload_xlog"

        const val page5001 = "5001"
        const val pushDetail2N = "push_detail_2N"
        const val cinemaIntroduction = "cinema_introduction"

        const val page5002 = "5002"
        const val videoLong = "video&long"

        /**
         * cinemaListAlt equals cinemaList above and ModuleArea.cinemaList ("cinema_list").
         */
        const val cinemaListAlt = "cinema_list"
        @JvmStatic
        @Deprecated("old page id, is Deprecated")
        fun deprecatedPageIdOne() {}

        @JvmStatic
        @Deprecated("old page id, is Deprecated")
        fun deprecatedPageIdTwo() {}
    }

    /**
     * page1 to page3 are Strings with a "page_" prefix; homepage has no numeric suffix.
     */
    object PageTab {
        const val homepage = "homepage"
        const val page1 = "page_1"
        const val page2 = "page_2"
        const val page3 = "page_3"
    }

    /**
     * Two camel case values; coldLaunch and hotLaunch share the "Launch" suffix, so only equality
     * tells them apart.
     */
    object LaunchType {
        const val coldLaunch = "coldLaunch"
        const val hotLaunch = "hotLaunch"
    }

    object AppLifecycle {
        const val launch = "launch"
        const val moveToFront = "moveToFront"
    }

    /**
     * elseType holds "else". A property named else would need backticks, because else is a hard
     * keyword in Kotlin.
     */
    object ClickType {
        const val oneClick = "one_click"
        const val twoClick = "two_click"
        const val buttonClick = "button_click"
        const val network = "network"
        const val elseType = "else"
    }

    /**
     * Strings "0" to "3", identical to Ordinal4Value and to the first four ResultCode values.
     */
    object SwitchCode {
        const val value0 = "0"
        const val value1 = "1"
        const val value2 = "2"
        const val value3 = "3"
    }

    /**
     * The set mixes digit Strings with words. toutiao ("toutiao") equals AdVendor.toutiao, so the
     * same string appears in two unrelated groups.
     */
    object RecommendSource {
        // 推荐来源
        const val sourceZero = "0"
        const val sourceOne = "1"
        const val sourceTwo = "2"
        const val sourceThree = "3"
        const val toutiao = "toutiao"
        const val youliRec = "youli_rec"
        const val algorithmRec = "algorithm_rec"
        const val operatorInsert = "operator_insert"
    }

    /**
     * Values are snake case. innerTellatoFeed and outTellatoFeed spell "tellato" in lower case,
     * unlike ModuleArea.innerTellaTo ("inner_tellaTo").
     */
    object PlayerScene {
        const val svSearch = "sv_search"
        const val listPortrait = "list_portrait"
        const val detailList = "detail_list"
        const val detailPortrait = "detail_portrait"
        const val immersePortrait = "immerse_portrait"
        const val lvDetailLangscape = "lv_detail_langscape"
        const val svLandscape = "sv_landscape"
        const val innerTellatoFeed = "inner_tellato_feed"
        const val outTellatoFeed = "out_tellato_feed"
    }

    /**
     * Both values contain a hyphen and a capital "H5", and h5More is a prefix of h5MoreList.
     */
    object H5MoreEntry {
        const val h5More = "H5-more"
        const val h5MoreList = "H5-moreList"
    }

    /**
     * button ("button") is a suffix of listButton only in its lower-case form; equality
     * distinguishes the two.
     */
    object ButtonLocation {
        const val listButton = "listButton"
        const val button = "button"
    }

    /**
     * Capitalized channel names except more, which is lower case; weChat is a prefix of
     * weChatFriends.
     */
    object ShareChannel {
        const val weChat = "WeChat"
        const val weChatFriends = "WeChatFriends"
        const val weibo = "Weibo"
        const val link = "Link"
        const val more = "more"
    }

    /**
     * Ad slot names, mostly camel case. banner equals ContentType2.banner, and pause equals
     * PageSource.pause and CybeBex.pause.
     */
    object AdPosition {
        const val banner = "banner"
        const val searchHomeBigCard = "searchHomeBigCard"
        const val bigPicture = "bigPicture"
        const val card = "card"
        const val smallPicture = "smallPicture"
        const val icon = "icon"
        const val video = "video"
        const val before = "before"
        const val pause = "pause"
        const val braviVio = "braviVio"
        const val floatAd = "floatAd"
        const val shortDetailBigCard = "shortDetailBigCard"
        const val pushSdkAdByClickAfter = "pushSdkAdByClickAfter"
        const val shortAuthorPost = "shortAuthorPost"
        const val shortDetailPost = "shortDetailPost"
        const val shortListPost = "shortListPost"
        const val shortHorizontalScreenPost = "shortHorizontalScreenPost"
        const val duanjuInflowFeedAd = "duanjuInflowFeedAd"
        const val longVideoPlayAfterAd = "longVideoPlayAfterAd"
        const val post = "post"
        const val inflowBottomAd = "inflowBottomAd"
    }

    /**
     * Two camel case values ending in "Ad"; they are matched by equality only.
     */
    object AdType2 {
        const val hardAd = "hardAd"
        const val contentAd = "contentAd"
    }

    /**
     * Several values equal ElementClick entries (autoClickNextEpisode, clickNextEpisode, title,
     * contentList). toast equals FeedbackToast.toast.
     */
    object EpisodeClickEvent {
        const val autoClickNextEpisode = "autoClick_next_episode"
        const val tellaToIconCollect = "tellaTo_icon_collect"
        const val tellaToIconCollectCancel = "tellaTo_icon_collectCancel"
        const val clickNextEpisode = "click_next_episode"
        const val clickAllEpisode = "click_all_episode"
        const val title = "title"
        const val briefIntroduction = "brief_introduction"
        const val chooseEpisode = "chooseEpisode"
        const val feedBack = "feed_back"
        const val contentList = "content_list"
        const val chooseEpisodeClick = "chooseEpisode_click"
        const val chooseEpisodeClickUnlocked = "chooseEpisode_click_unlocked"
        const val chooseEpisodeClickLocked = "chooseEpisode_click_locked"
        /**
         * popupShortcutCreate and popupShortcutQuite start with the capitalized "PopupShortcut_";
         * this differs from ElementClick.popupAppCreate ("PopupApp_create").
         */
        const val popupShortcutCreate = "PopupShortcut_create"
        const val popupShortcutQuite = "PopupShortcut_quite"
        const val chooseEpisodeClickShortcutRewarded = "chooseEpisode_click_shortcut_rewarded"
        const val chooseEpisodeClickShortcutFree = "chooseEpisode_click_shortcut_free"
        const val shortcutClick = "shortcutClick"
        const val tellatoShortcut = "tellatoShortcut"
        const val toast = "toast"
    }

    /**
     * Three lower-case touch states; each must be compared exactly.
     */
    object TouchAction {
        const val change = "change"
        const val hold = "hold"
        const val release = "release"
    }

    /**
     * Declaration order interleaves digit Strings with words: "0", "1", "pause", "2", "error",
     * "3". The position of an entry in the source says nothing about its value.
     */
    object PlayState2 {
        const val stateZero = "0"
        const val stateOne = "1"
        const val pauseState = "pause"
        const val stateTwo = "2"
        const val errorState = "error"
        const val stateThree = "3"
    }

    /**
     * Two camel case values; they are compared by equality only.
     */
    object SeekMode {
        const val progressBar = "progressBar"
        const val swipeSeek = "swipeSeek"
    }

    /**
     * goTo holds "goto", equal to ElementClick.goTo, and limitFree also appears in ContentStatus
     * with the same value.
     */
    object AccessStatus {
        const val limitFree = "limitFree"
        const val goTo = "goto"
        const val wait = "wait"
        const val unknown = "unknown"
    }

    /**
     * Camel case states; limitFree is shared with AccessStatus.
     */
    object ContentStatus {
        const val limitFree = "limitFree"
        const val suggest = "suggest"
        const val preview = "preview"
        const val passed = "passed"
        const val stayTuned = "stayTuned"
    }

    /**
     * fold and unfold equal LongVideoCardType.fold and unfold. "unfold" ends with "fold", so only
     * equality separates them.
     */
    object FoldState {
        const val unfold = "unfold"
        const val fold = "fold"
    }

    object BinaryChoice {
        const val value0 = "0"
        const val value1 = "1"
    }

    /**
     * mongoVideoVip ends with videoVip's value, so an endsWith("video_vip") check accepts both
     * values.
     */
    object VipType {
        const val videoVip = "video_vip"
        const val mongoVideoVip = "mongo_video_vip"
    }

    /**
     * success and fail equal ToggleResult.success and fail.
     */
    object ResultStatus {
        const val success = "success"
        const val fail = "fail"
    }

    /**
     * on and off equal SwitchState.on and off; success and fail equal ResultStatus.
     */
    object ToggleResult {
        const val on = "on"
        const val off = "off"
        const val success = "success"
        const val fail = "fail"
    }

    /**
     * value1 is "1" and value0 is "0", the same Strings as FlagValue.
     */
    object InvertedFlag {
        const val value1 = "1"
        const val value0 = "0"
    }

    /**
     * Two lower-case words, compared by equality only.
     */
    object DisplayMode {
        const val basic = "basic"
        const val full = "full"
    }

    /**
     * button and popup start with capitals ("Button", "Popup"), unlike ButtonLocation.button,
     * which is "button".
     */
    object ButtonStyle {
        const val button = "Button"
        const val popup = "Popup"
        const val briefButton = "briefButton"
    }

    /**
     * add and remove; remove also equals SettingSource.remove.
     */
    object ChangeAction {
        const val add = "add"
        const val remove = "remove"
    }

    object Ordinal4Value {
        const val value0 = "0"
        const val value1 = "1"
        const val value2 = "2"
        const val value3 = "3"
    }

    /**
     * Lower-case vendor words. toutiao equals RecommendSource.toutiao, and tellato is all lower
     * case, unlike "tellaTo" elsewhere.
     */
    object AdVendor {
        const val mgmobile = "mgmobile"
        const val huashi = "huashi"
        const val senyu = "senyu"
        const val sohu = "sohu"
        const val toutiao = "toutiao"
        const val youli = "youli"
        const val ks = "ks"
        const val douyin = "douyin"
        const val tellato = "tellato"
        const val jiuzhou = "jiuzhou"
        const val zijieduanju = "zijieduanju"
    }

    /**
     * Ints 0 to 2, the same numbers as IntOption; these are Ints, so they never equal the "0" to
     * "2" Strings of ThreeStateCode.
     */
    object IntChoice {
        const val value0 = 0
        const val value1 = 1
        const val value2 = 2
    }

    /**
     * Strings "0" to "7". These are the largest single-digit set here; a String sort matches
     * numeric order only while every value stays one digit.
     */
    object OrderValue {
        const val value0 = "0"
        const val value1 = "1"
        const val value2 = "2"
        const val value3 = "3"
        const val value4 = "4"
        const val value5 = "5"
        const val value6 = "6"
        const val value7 = "7"
    }

    /**
     * cancelLike is camel case; like is a case-sensitive prefix match of "likeX" but not of
     * cancelLike.
     */
    object LikeAction {
        const val like = "like"
        const val cancelLike = "cancelLike"
    }

    /**
     * Strings "0", "1" and "2", identical to ThreeStateValue, ThreeOptionValue and
     * ThreeLevelValue.
     */
    object ThreeStateCode {
        const val value0 = "0"
        const val value1 = "1"
        const val value2 = "2"
    }

    /**
     * Lower-case "on" and "off", shared with ToggleResult.
     */
    object SwitchState {
        const val on = "on"
        const val off = "off"
    }

    /**
     * longVideoCard equals ModuleName.longVideoCard; fold and unfold equal FoldState.
     */
    object LongVideoCardType {
        const val longVideoCard = "longVideoCard"
        const val longVideoShortVideoCard = "longVideoShortVideoCard"
        const val longVideoShortEpisodeCard = "longVideoShortEpisodeCard"
        const val fold = "fold"
        const val unfold = "unfold"
    }

    /**
     * Values mix camel case ("userSetting") and snake case ("filter_entrance", "change_series").
     * filterEntrance and changeSeries equal the ElementClick entries of the same names.
     */
    object SettingSource {
        const val auto = "auto"
        const val userSetting = "userSetting"
        const val userEnable = "userEnable"
        const val filterEntrance = "filter_entrance"
        const val changeSeries = "change_series"
        const val minorsFileterEntrance = "minors_fileter_entrance"
        const val minorsSetting = "minors_setting"
        const val changeSetting = "changeSetting"
        const val exitMinors = "exitMinors"
        const val extendTime = "extendTime"
        const val remove = "remove"
    }

    /**
     * "0", "1" and "2" Strings, identical to ThreeStateCode.
     */
    object ThreeStateValue {
        const val value0 = "0"
        const val value1 = "1"
        const val value2 = "2"
    }

    /**
     * Some values here repeat inside this object: listVideoCard, listVideoCardAlt and
     * listVideoCardThird share one value, outTellaTo and outTellaToAlt share one value, and
     * tellaToShortcutPopup and tellaToShortcutPopupAlt share one value. Values also mix
     * hyphens and underscores, and some use capitals ("BuoyResource"), so each must be used
     * exactly as written.
     */
    object ModuleArea {
        /**
         * Same-named constants can differ between objects. ModuleArea.tellaTo is "short_drama"
         * while ModuleName.tellaTo is "tellaTo", and ModuleArea.myService is "my_service" while
         * ModuleName.myService is "myService". The enclosing object therefore decides the string
         * produced.
         */
        const val myAccountArea = "my_account_area"
        const val shortVideoWideList = "short_video_wide_list"
        const val taskGetVip = "task_get_vip"
        const val mySetUp = "my_set_up"
        const val shortVideoWideListMore = "short_video_wide_list_more"
        const val taskGetVideo = "task_get_video"
        const val immerseMediaName = "immerse_media_name"
        const val adVipList = "ad_vip_list"
        const val taskGetVipOther = "task_get_vip_other"
        const val immerseHeadPortrait = "immerse_head_portrait"
        const val appointmentArea = "appointment_area"
        const val channelWindow = "channel-window"
        const val downloading = "downloading"
        const val appointmentItem = "appointment_item"
        const val lanternList = "lantern-list"
        const val downloaded = "downloaded"
        const val youWatching = "you_watching"
        const val interactionColumn = "interaction_column"
        const val searchRankList = "search_rank_list"
        const val live = "live"
        const val innerTellaTo = "inner_tellaTo"
        const val searchHotList = "search_hot_list"
        const val vipSign = "vip_Sign"
        const val outTellaTo = "out_tellaTo"
        const val searchHistory = "search_history"
        const val previewWindowWaterfall = "preview_window_waterfall"
        const val tellaToShortcutPopup = "tellaToShortcutPopup"
        /**
         * searchGalbeLix holds "search_dark_words"; as with other values, the string is used
         * exactly as written.
         */
        const val searchGalbeLix = "search_dark_words"
        const val previewWindowWaterfallShortvideo = "preview_window_waterfall_shortvideo"
        const val tellatoJumpPopup = "tellato_jump_popup"
        const val integralTimeIcon = "integral_time_icon"
        const val masonryLayoutWaterfall = "masonry_layout_waterfall"
        const val watchRecordBootstrapCard = "watch_record_bootstrap_card"
        const val pangrowthCountdown = "pangrowth_countdown"
        const val horizontalSeriesList = "horizontal_series_list"
        const val watchRecordBootstrapCardClose = "watch_record_bootstrap_card_close"
        const val desktopGoldcoin = "desktop_goldcoin"
        const val listVideoCardAlt = "list_video_card"
        const val dpRetainPopup = "dp_retain_popup"
        const val searchPortal = "search_portal"
        const val introTags = "intro_tags"
        const val playSpeedPopup = "play_speed_popup"
        const val smallVideoList = "small_video_list"
        const val rankPanel = "rank_panel"
        const val dpSelectDramaCard = "dp_select_drama_card"
        const val buttonBar = "button_bar"
        const val filterPanel = "filter_panel"
        const val dpRandomDramaCard = "dp_random_drama_card"
        const val bigPicPopup = "big_pic_popup"
        const val detailIntroduce = "detail_introduce"
        const val abnormalRec = "abnormal_rec"
        const val littleAssistant = "little_assistant"
        const val detailPopup = "detail_popup"
        const val abnormalState = "abnormal_state"
        const val history = "history"
        const val meVip = "me_vip"
        const val tellaToAppPopupAuto = "tellaToAppPopup_auto"
        const val iconList = "icon-list"
        const val meVipbanner = "me_vipbanner"
        const val tellaToAppPopup = "tellaToAppPopup"
        const val rotationPic = "rotation-pic"
        const val liveNotification = "live_notification"
        const val panelReco = "panel_reco"
        const val singleBanner = "single-banner"
        const val relatedRecommendList = "related_recommend_list"
        const val cinemaGuidancePopup = "cinema_guidance_popup"
        const val wideList = "wide-list"
        const val localVideoList = "local_video_list"
        const val cinemaList = "cinema_list"
        const val highList = "high-list"
        const val localVideoPlay = "local_video_play"
        const val cinemaDetails = "cinema_details"
        const val selectList = "select-list"
        const val localVideoListEpShow = "local_video_list_ep_show"
        const val historyCard = "history_card"
        const val searchBox = "search_box"
        const val localVideoEndPlay = "local_video_end_play"
        const val localVideoEndPreviewWindow = "local_video_end_preview_window"
        const val searchLvResult = "search_lv_result"
        const val localVideoRankList = "local_video_rank_list"
        const val hoverWindowNew = "hover_window_new"
        const val searchSelectList = "search_select_list"
        /**
         * buoyResource here is "BuoyResource", while ModuleName.buoyResource is "buoy_resource";
         * the two never compare equal.
         */
        const val buoyResource = "BuoyResource"
        const val carousel = "Carousel"
        const val suggestVideo = "suggest-video"
        const val bottomResource = "BottomResource"
        const val searchTableList = "search_table_list"
        const val positiveShortvideo = "positive-shortvideo"
        const val brandBuoy = "brand_buoy"
        const val highListRecommend = "high-list_recommend"
        const val relatedShortvideo = "related-shortvideo"
        const val adList = "ad_list"
        const val searchResultPeople = "search_result_people"
        const val relatedRecommend = "related_recommend"
        const val rankList = "rank_list"
        const val searchRecommend = "search_recommend"
        const val vipExchange = "vip_Exchange"
        const val horizontalTagList = "horizontal_tag_list"
        const val webSearchGuideModuleText = "web_search_guide_module_text"
        const val privaRia = "vip_Gift"
        const val detailTop = "detail_top"
        const val webSearchGuideModuleFigure = "web_search_guide_module_figure"
        const val previewWindow = "preview_window"
        const val adCardList = "ad_card_list"
        const val searchSuggestList = "search_suggest_list"
        const val headPicture = "head_picture"
        const val adDetailList = "ad_detail_list"
        const val searchSeriesList = "search_series_list"
        const val sideSlipHorizontal = "side_slip_horizontal"
        const val activityBanner = "activity_banner"
        const val centerBanner = "centerbanner"
        const val sideSlipVertical = "side_slip_vertical"
        const val deepToDetail = "deep_to_detail"
        const val centerHistory = "center_history"
        const val rankingTopList = "ranking_top_list"
        const val secondFloor = "second_floor"
        const val shortVideoHistory = "short_video_history"
        const val rankingTopListItem = "ranking_top_list_item"
        /**
         * tellaTo is a prefix of tellaToThreeColumnWaterfallFlow and tellaToHistory as values
         * ("short_drama…"). A startsWith("short_drama") check accepts all of them.
         */
        const val tellaTo = "short_drama"
        const val shortvideoChannelIcon = "shortvideo_channel_icon"
        const val rankingTopListMore = "ranking_top_list_more"
        const val outTellaToAlt = "out_tellaTo"
        const val shortCarryLong = "short_carry_long"
        const val rankingSecondTab = "ranking_second_tab"
        const val chooseEpisode = "chooseEpisode"
        const val gameSideslip = "game_sideslip"
        const val rankingListItem = "ranking_list_item"
        const val tellaToShortcutPopupAlt = "tellaToShortcutPopup"
        const val contentSideslip = "content_sideslip"
        const val guestYouLike = "guest_you_like"
        const val rewardedAdTip = "rewardedAdTip"
        const val listVideoCard = "list_video_card"
        const val similarAction = "similar_action"
        const val tellaToThreeColumnWaterfallFlow = "short_drama_three_column_waterfall_flow"
        const val channelAdCard = "channel_ad_card"
        const val vipStatus = "vip_status"
        const val tellaToHistory = "short_drama_history"
        const val myService = "my_service"
        const val vipNotice = "vip_notice"
        const val horizontalSlideCard = "horizontal_slide_card"
        const val commonFunctions = "commonFunctions"
        const val vipList = "vip_list"
        const val tellaToNotification = "tellaToNotification"
        const val cybeBexContent = "task_for_vip_content"
        const val topicBanner = "topic_banner"
        const val listVideoCardThird = "list_video_card"
        const val cybeBexBanner = "task_for_vip_banner"
        const val topicItem = "topic_item"
        const val rewardedAdPopups = "rewardedAdPopups"
        const val myMessage = "my_message"
        const val topicMore = "topic_more"
        const val rewardedAd = "rewardedAd"
        const val topFollow = "top_follow"
        const val hoverWindow = "hover_window"
        const val purchaseEntrance = "purchase_entrance"
    }

    /**
     * Another "0"/"1"/"2" String set, equal value for value to ThreeStateCode.
     */
    object ThreeOptionValue {
        const val value0 = "0"
        const val value1 = "1"
        const val value2 = "2"
    }

    /**
     * Camel case trigger names. continuePlay holds "continue", which could not be an unquoted
     * property name, because continue is a hard keyword in Kotlin.
     */
    object PlayTrigger {
        const val click = "click"
        const val replay = "replay"
        const val autoNext = "autoNext"
        const val continuePlay = "continue"
        const val vanguardFirst = "vanguardFirst"
        const val vanguardAll = "vanguardAll"
        /**
         * landscapeAutoNext below ends with "AutoNext" and differs from autoNext only by prefix
         * and case of the first letter.
         */
        const val landscapeDrawHead = "landscapeDrawHead"
        const val landscapeDrawFoot = "landscapeDrawFoot"
        const val landscapeAutoNext = "landscapeAutoNext"
    }

    /**
     * pullHead through retry are camel case or single words, except selectIcon, which is snake
     * case ("select_icon").
     */
    object RefreshType {
        const val pullHead = "pullHead"
        const val pullFoot = "pullFoot"
        const val clickChannel = "clickChannel"
        const val clickBottomTab = "clickBottomTab"
        const val back = "back"
        const val autoRefresh = "autoRefresh"
        const val selectIcon = "select_icon"
        const val retry = "retry"
    }

    /**
     * ZeroOneValue and ZeroOneCode below hold identical "0" and "1" Strings.
     */
    object ZeroOneValue {
        const val value0 = "0"
        const val value1 = "1"
    }

    object ZeroOneCode {
        const val value0 = "0"
        const val value1 = "1"
    }

    /**
     * Mixed camel and snake case values. continueState holds "continue", a keyword that could not
     * be an unquoted name. pause, rewardedAd, click, downloading and success equal same-named
     * values in other objects.
     */
    object CybeBex {
        const val contentAdButton = "content_ad_button"
        const val appDownload = "appDownload"
        const val adClick = "adClick"
        const val downloadActivation = "download_activation"
        const val rewardedAdUnionTask = "rewardedAdUnionTask"
        const val success = "success"
        const val serviceFailure = "service_failure"
        const val insufficientQuantity = "insufficient_quantity"
        const val backupAds = "backup_ads"
        const val other = "other"
        const val notStarted = "not_started"
        const val inProgress = "in_progress"
        const val button = "button"
        const val closed = "closed"
        const val install = "install"
        const val downloading = "downloading"
        const val pause = "pause"
        /**
         * continueState and PlayTrigger.continuePlay both hold "continue"; the two strings are
         * equal.
         */
        const val continueState = "continue"
        const val installing = "installing"
        const val access = "access"
        const val done = "done"
        const val oneClickInstall = "one_click_install"
        const val claimRewards = "claim_rewards"
        const val rewardedAd = "rewardedAd"
        const val onAdClick = "onAdClick"
        const val onVideoPlayClose = "onVideoPlayClose"
        const val click = "click"
        const val contentAdPic = "content_ad_pic"

        /**
         * Each entry keeps a snake case value separate from its upper-case name. fromValue
         * searches by value, so ActivationMode.valueOf("dp_click") would not find an entry, since
         * valueOf matches names such as "DP_CLICK".
         */
        enum class ActivationMode(val value: String) {
            DP_CLICK("dp_click"),
            BUTTON_CLICK("button_click"),
            PREVIEW_END_AUTO("preview_end_auto"),
            PREVIEW_END_CLICK("preview_end_click"),
            PUSH_CLICK("push_click");

            companion object {
                // 按 value 查找，未命中时返回 DP_CLICK
                fun fromValue(value: String): ActivationMode {
                    // values() builds a new array on each call, and firstOrNull scans the five
                    // entries in declaration order using case-sensitive equality. "push_click"
                    // returns PUSH_CLICK, while "Push_Click", "DP_CLICK" or an unknown value all
                    // return DP_CLICK. A real "dp_click" and a miss therefore give the same
                    // result, and callers cannot tell them apart.
                    return values().firstOrNull { it.value == value } ?: DP_CLICK
                }
            }
        }
    }

    /**
     * Strings "0", "1" and "2", the same values as ThreeStateValue and ThreeOptionValue.
     */
    object ThreeLevelValue {
        const val value0 = "0"
        const val value1 = "1"
        const val value2 = "2"
    }

}
