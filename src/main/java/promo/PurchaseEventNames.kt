/*
 * Holds purchase-prompt event names, each prefixed "newpurchase_". Most placements come as a pair
 * ending in _1 and _2, as with adSkip1 and adSkip2, and the two differ only in that suffix.
 */
package promo

object PurchaseEventNames {
    const val preview1 = "newpurchase_preview_1"
    const val adSkip1 = "newpurchase_ad_skip_1"
    const val vipCard1 = "newpurchase_vip_card_1"
    /**
     * The value keeps upper-case "HD", and Kotlin string equality is case-sensitive, so a
     * lower-case "hd" would not match.
     */
    const val hd1 = "newpurchase_HD_1"
    const val previewEnd1 = "newpurchase_preview_end_1"
    /**
     * badge2, paidView and hdLive2 have no _1 counterpart.
     */
    const val badge2 = "newpurchase_badge_2"
    const val paidView = "newpurchase_paid_view"
    const val adSkip2 = "newpurchase_ad_skip_2"
    const val previewEnd2 = "newpurchase_preview_end_2"
    const val vipCard2 = "newpurchase_vip_card_2"
    const val hd2 = "newpurchase_HD_2"
    const val preview2 = "newpurchase_preview_2"
    const val hdLive2 = "newpurchase_HD_live_2"
    const val retention2 = "newpurchase_retention_2"
    const val retention1 = "newpurchase_retention_1"
    const val playbackWindow1 = "newpurchase_playback_window_1"
    const val playbackWindow2 = "newpurchase_playback_window_2"
    const val download2 = "newpurchase_download_2"
    const val download1 = "newpurchase_download_1"
    const val continueDownload2 = "newpurchase_continue_download_2"
    const val continueDownload1 = "newpurchase_continue_download_1"
    const val downloadedPlay2 = "newpurchase_downloaded_play_2"
    const val downloadedPlay1 = "newpurchase_downloaded_play_1"
    const val me1 = "newpurchase_me_1"
    const val me2 = "newpurchase_me_2"
}
