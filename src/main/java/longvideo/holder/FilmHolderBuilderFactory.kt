/*
 * Maps the integer view type of a film list entry to a newly built holder builder for the
 * AdapterItemFactory base class. The only constructor passes the FilmListAdapter to the
 * superclass. instanceItemView, the only override, holds the whole mapping and creates a new
 * builder on every call, so this class caches and shares nothing. Several types share one builder
 * class, and any type not listed throws.
 */
package longvideo.holder

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AdHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.BannerHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.ChasingHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.FallsFlowAdvertHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.FallsFlowLongVideoHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.FallsFlowSdkAdvertHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.FallsFlowShortVideoHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.FilmFormCardHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.FilmRankListCardHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.IconGroupHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.IconGroupItemHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.LanternGroupHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.LanternGroupItemHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.LeftImageAdHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.LeftImageSdkAdHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.MGLiveItemHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.NoMoreHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.PictureSingleHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.RankingSlideDrawerCardHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.RankingSlideDrawerCardItemHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.RankingSlideDrawerParentHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.ShortVideoPlayHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SlideAppAdvertiseHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SlideDrawerHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SlideDrawerItemHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SlideMultipleTabsCardHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SlideMultipleTabsHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SpecialCardHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SpecialCardItemHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SquaredItemHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SubscribeHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SubscribeItemHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.TitleHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.VipCardItemHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.VipHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.VipStatusItemHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.WindowPlayHolderBuilder
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.YoliAppAdvertiseHolderBuilder

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory

/**
 * 按列表项类型创建对应的HolderBuilder
 */
open class FilmHolderBuilderFactory : AdapterItemFactory<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder> {

    /**
     * This is the only constructor, and the adapter goes straight to AdapterItemFactory, so the
     * factory cannot be built without a FilmListAdapter.
     */
    constructor(adapter: FilmListAdapter) : super(adapter)

    /**
     * The out projections in the return type let this method return builders for any
     * DrareVanContentEntity subtype and any ViewHolder subtype. The type values are not
     * contiguous: gaps such as 2, 3, 9 to 11, 14, 15, 17, 27 to 29, 33 and 37 fall to the else
     * branch.
     */
    override fun instanceItemView(type: Int): AdapterItem<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
        // The when is used as an expression, so each branch's builder is the return value. No
        // value appears in two branches, so branch order does not change the result.
        return when (type) {
            1 -> {
                TitleHolderBuilder()
            }
            16 -> {
                WindowPlayHolderBuilder()
            }
            // 225 and 227 sit far above the other values; 226 has no branch and would throw.
            225 -> {
                SlideMultipleTabsHolderBuilder()
            }
            227 -> {
                SlideMultipleTabsCardHolderBuilder()
            }
            // Types 12 and 13 both get SquaredItemHolderBuilder with no type argument, so the
            // builder cannot tell them apart from here.
            12, 13 -> {
                SquaredItemHolderBuilder()
            }
            4 -> {
                SpecialCardHolderBuilder()
            }
            // Types 5, 6 and 7 share VipHolderBuilder, and type 23 further down maps to the same
            // class.
            5, 6, 7 -> {
                VipHolderBuilder()
            }
            8 -> {
                BannerHolderBuilder()
            }
            18 ->
                SpecialCardItemHolderBuilder()
            // The four types 19 to 22 all share one builder.
            19,
            20,
            21,
            22 -> {
                VipStatusItemHolderBuilder()
            }
            // Same builder class as types 5 to 7, written without braces.
            23 -> VipHolderBuilder()

            24 -> {
                VipCardItemHolderBuilder()
            }
            25 -> {
                AdHolderBuilder()
            }
            26 -> {
                MGLiveItemHolderBuilder()
            }
            // Types 30 and 31 map to a builder and its Item counterpart; 35/36 and 51/52 follow
            // the same pattern.
            30 -> {
                SubscribeHolderBuilder()
            }
            31 -> {
                SubscribeItemHolderBuilder()
            }
            32 -> {
                ChasingHolderBuilder()
            }
            34 -> {
                NoMoreHolderBuilder()
            }
            35 -> {
                IconGroupHolderBuilder()
            }
            36 -> {
                IconGroupItemHolderBuilder()
            }
            38 -> {
                FallsFlowLongVideoHolderBuilder()
            }
            39 -> {
                FallsFlowShortVideoHolderBuilder()
            }
            // SlideDrawerHolderBuilder is the only builder here constructed with the type value,
            // so types 40, 57 and 58 each get an instance carrying its own number. For example,
            // type 57 yields SlideDrawerHolderBuilder(57).
            40,
            57,
            58
            -> {
                SlideDrawerHolderBuilder(type)
            }
            41 -> {
                SlideDrawerItemHolderBuilder()
            }
            42 -> {
                LeftImageAdHolderBuilder()
            }
            43 -> {
                RankingSlideDrawerCardHolderBuilder()
            }
            44 -> {
                RankingSlideDrawerCardItemHolderBuilder()
            }
            45 -> {
                RankingSlideDrawerParentHolderBuilder()
            }
            46 -> {
                FallsFlowAdvertHolderBuilder()
            }
            47 -> {
                ShortVideoPlayHolderBuilder()
            }
            48 -> {
                PictureSingleHolderBuilder()
            }
            49 -> {
                FilmRankListCardHolderBuilder()
            }
            50 -> {
                FilmFormCardHolderBuilder()
            }
            51 -> {
                LanternGroupHolderBuilder()
            }
            52 -> {
                LanternGroupItemHolderBuilder()
            }
            53 -> {
                SlideAppAdvertiseHolderBuilder()
            }
            54 -> {
                YoliAppAdvertiseHolderBuilder()
            }
            55 -> {
                LeftImageSdkAdHolderBuilder()
            }
            // 56 is the last mapped type before else. Any value not listed, including 0, negatives
            // and 59 through 224, throws IllegalArgumentException with no message. A new type
            // therefore needs its own branch with an unused value.
            56 -> {
                FallsFlowSdkAdvertHolderBuilder()
            }
            else -> throw IllegalArgumentException()
        }
    }
}
