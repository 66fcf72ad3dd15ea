/*
 * Holds one short drama as deserialised by Gson, with its episodes, ad and tag settings and
 * video-material data, and derives the values callers read from it. Episode lookups, counts and
 * unlock state come from episodeList, and total is used only when that list is empty. When
 * videoMaterialType is 1, the play index comes from currentMaterial, and the cover and play URL do
 * too unless the material's validity check fails.
 */
package com.heytap.video.pb.pojo.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TellaToInfo(
    @SerializedName("duanjuId")
    var id: String = "-1",
    var title: String = "",
    var coverImageUrl: String = "",
    var desc: String = "",
    var total: Int = 0,
    var updateStatus: String = "",
    var updateAt: Long = 0,
    var source: String = "",
    var currentEpisode: TellaToEpisode = TellaToEpisode(),
    var episodeList: List<TellaToEpisode> = emptyList(),
    var rewardedTypeList: MutableList<String> = arrayListOf(),
    // 广告配置
    val adConfig: TellaToAdConfig? = null,
    // 上报标识
    @SerializedName("buriedCategoryName")
    val buriedCategory: String? = null,
    // 短剧类型
    // 1：短剧，2：快应用
    @SerializedName("duanjuType")
    val type: Int = 1,
    // 跳转链接
    val jumpUrl: String? = null,
    // TAG
    val tag: String? = null,
    var contentRankID: String = "000000",
    var contentRankPos: String = "-1",
    //短剧的类型标签
    val categories: List<String> = emptyList(),
    @SerializedName("jumpTags")
    var copyrightTags: List<TellaToTagConfig>? = null,
    val qualification: String? = null,
    //是否需要加入视频素材
    var videoMaterialType: Int = 0,//0：不需要 1：需要
    //视频素材
    var currentMaterial: CurrentMaterial = CurrentMaterial(),
    var dpSelection: DpSelections = DpSelections(),
    // 是否是 "为你推荐" 列表
    var isRecommend: Boolean = false,
    var dramaUuid: Int = -1,
    //透传算法
    var transparentAlgorithm: String = "-1",
    val recommendTellaToInfo: TellaToInfo? = null,
) : Serializable {
    fun getTellaToEpisode(index: Int): TellaToEpisode? {
        // Matches the episode's own index field, not its list position; returns the first match,
        // or null when none has that index.
        return episodeList.find { it.index == index }
    }

    fun getTotalSize(): Int {
        return if (episodeList.isNotEmpty()) {
            episodeList.size
        } else {
            total
        }
    }

    fun getUnlockedIndex(): Int {
        // Returns the 0-based position of the first locked episode, or the list size when none is
        // locked; for example, unlocked, unlocked, locked gives 2.
        return episodeList.indexOfFirst { !it.unlock }.takeIf { it != -1 } ?: episodeList.size
    }

    fun isAllUnlocked(): Boolean {
        // An empty episode list counts as all unlocked.
        return episodeList.all { it.unlock }
    }

    /**
     * Index is 1-based and is capped at the episode list size. Episodes are unlocked by list position,
     * not by their index field, so unlockTo(3) unlocks the first three entries.
     */
    fun unlockTo(index: Int) {
        // A zero or negative index gives an empty range, so nothing changes.
        val targetIndex = index.coerceAtMost(episodeList.size)
        for (i in 1..targetIndex) {
            episodeList[i - 1].unlock = true
        }
    }

    /** The getters below as properties, for callers that read them so. */
    val playIndex: Int @JvmName("playIndexOf") get() = getPlayIndex()
    /**
     * JvmName keeps each property's JVM getter from clashing with the same-named get function
     * beside it.
     */
    val totalSize: Int @JvmName("totalSizeOf") get() = getTotalSize()
    val unlockedIndex: Int @JvmName("unlockedIndexOf") get() = getUnlockedIndex()
    val uniqueId: String @JvmName("uniqueIdOf") get() = getUniqueId()
    val isMaterialType: Boolean @JvmName("isMaterialTypeOf") get() = isMaterialType()
    val isAllUnlocked: Boolean @JvmName("isAllUnlockedOf") get() = isAllUnlocked()
    val firstCopyrightTag: TellaToTagConfig? @JvmName("firstCopyrightTagOf") get() = getFirstCopyrightTag()

    fun getFirstCopyrightTag(): TellaToTagConfig? {
        return copyrightTags?.firstOrNull()
    }

    fun getPlayIndex(): Int {
        // The index is taken from currentMaterial whenever the material flag is set, with no
        // validity check.
        return if (isMaterialType()) {
            currentMaterial.index
        } else {
            currentEpisode.index
        }
    }

    fun getRealCoverImageUrl(): String {
        return when {
            // Falls back to the drama's own cover if the material cover fails its check.
            isMaterialType() && currentMaterial.isValidCoverImageUrl() -> currentMaterial.coverImageUrl
            else -> this.coverImageUrl
        }
    }

    fun getRealPlayUrl(): String {
        return when {
            // Falls back to the current episode's URL if the material play URL fails its check.
            isMaterialType() && currentMaterial.isValidMaterialPlayUrl() -> currentMaterial.playUrl
            else -> this.currentEpisode.playUrl
        }
    }

    fun getUniqueId(): String {
        // With source "a" and the default id, this gives "a_-1".
        return source + "_" + id
    }

    fun isMaterialType(): Boolean {
        return videoMaterialType == 1
    }

    /**
     * Type 2 is the value listed against the type field.
     */
    fun isDraneMexType(): Boolean {
        return type == 2
    }

    /**
     * 是否需要显示版权标签
     */
    fun isShowCopyrightTag(): Boolean = !copyrightTags?.getOrNull(0)?.tag.isNullOrEmpty()

    /**
     * 是否需要展示 ICP 备案号
     */
    fun needShowICP(): Boolean = !qualification.isNullOrEmpty()

}
