/*
 * Builds the fixed entry cards for the mine tab as DynamicEntryInfo objects whose titles are read
 * from string resources through AppContextHolder. getCommonCard returns a freshly built list of
 * four common-function cards on each call. The companion also holds single shared entries with a
 * different set of drawables. Each of those entries is built once, when the companion is first
 * initialized, so its text follows the locale in effect at that moment.
 */
package com.heytap.yoli.plugin.mine.util

import app.AppContextHolder
import com.heytap.mid_kit.common.view.RedTipTextView
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo
import com.heytap.yoli.plugin.mine.R

/**
 * @FileName: TableCardFactory
 */
class TableCardFactory {
    /**
     * Any first use of the companion, including a call to getCommonCard, initializes every val
     * below. AppContextHolder must therefore already hold a context by then, or the getString
     * calls fail.
     */
    companion object {
        /**
         * Each call creates new objects, so callers may change or reorder the returned list
         * without touching other callers' copies.
         */
        fun getCommonCard(): MutableList<DynamicEntryInfo> {
            // Of the four cards, only this one and localVideo get a non-empty first argument; the
            // other two pass "".
            val myDownload = DynamicEntryInfo(
                "my_download",
                AppContextHolder.getInstance().appContext.getString(
                    R.string.yoli_minetab_mine_download
                ),
                AppContextHolder.getInstance().appContext.getString(
                    R.string.yoli_minetab_mine_download
                ),
                "",
                "",
                R.drawable.video_table_ic_download,
                0L,
                0L,
                0L,
                RedTipTextView.RED_GONE
            ).apply {
                // Every card in this list gets the same "commonFunctions" category and moduleType,
                // and an empty moduleTitle.
                category = "commonFunctions"
                moduleType = "commonFunctions"
                moduleTitle = ""
            }

            // Built like myDownload but with an empty first argument and the collect title and
            // icon.
            val myCollect = DynamicEntryInfo(
                "",
                AppContextHolder.getInstance().appContext.getString(
                    R.string.yoli_minetab_collect
                ),
                AppContextHolder.getInstance().appContext.getString(
                    R.string.yoli_minetab_collect
                ),
                "",
                "",
                R.drawable.video_table_ic_collect,
                0L,
                0L,
                0L,
                RedTipTextView.RED_GONE
            ).apply {
                category = "commonFunctions"
                moduleType = "commonFunctions"
                moduleTitle = ""
            }

            // Uses the first argument "local_video" and the local-video string and icon.
            val localVideo = DynamicEntryInfo(
                "local_video",
                AppContextHolder.getInstance().appContext.getString(
                    R.string.yoli_minetab_mine_local
                ),
                AppContextHolder.getInstance().appContext.getString(
                    R.string.yoli_minetab_mine_local
                ),
                "",
                "",
                R.drawable.video_table_ic_local,
                0L,
                0L,
                0L,
                RedTipTextView.RED_GONE
            ).apply {
                category = "commonFunctions"
                moduleType = "commonFunctions"
                moduleTitle = ""
            }

            // Uses the catch-video string with the video_table_ic_cri icon.
            val myTempFile = DynamicEntryInfo(
                "",
                AppContextHolder.getInstance().appContext.getString(
                    R.string.yoli_minetab_mine_catch_video
                ),
                AppContextHolder.getInstance().appContext.getString(
                    R.string.yoli_minetab_mine_catch_video
                ),
                "",
                "",
                R.drawable.video_table_ic_cri,
                0L,
                0L,
                0L,
                RedTipTextView.RED_GONE
            ).apply {
                category = "commonFunctions"
                moduleType = "commonFunctions"
                moduleTitle = ""
            }

            val cardList: MutableList<DynamicEntryInfo> = mutableListOf()
            // The order of insertion is the order callers receive: catch video, collect, download,
            // then local video, which differs from the order the cards are declared in.
            cardList.add(myTempFile)
            cardList.add(myCollect)
            cardList.add(myDownload)
            cardList.add(localVideo)
            return cardList
        }

        /**
         * This val and those below are single shared instances, so a property changed on one of
         * them is seen by every reader of the companion.
         */
        val task = DynamicEntryInfo("",
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_task_center),
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_task_center),
            "",
            "",
            R.drawable.video_me_center,
            0L,
            0L,
            0L,
            RedTipTextView.RED_GONE).apply {
            // Task, feedback, follow, pay history and score market all share the service string as
            // moduleTitle.
            moduleTitle = AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_service)
        }

        /**
         * Feedback entry, built the same way as task, with its own title and icon.
         */
        val mFeedBack = DynamicEntryInfo("",
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_feedback),
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_feedback),
            "",
            "",
            R.drawable.video_me_feedback,
            0L,
            0L,
            0L,
            RedTipTextView.RED_GONE).apply {
            moduleTitle = AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_service)
        }

        /**
         * Follow-list entry, also grouped under the service moduleTitle.
         */
        val mFollow = DynamicEntryInfo("",
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_follow_list_title),
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_follow_list_title),
            "",
            "",
            R.drawable.video_me_follow,
            0L,
            0L,
            0L,
            RedTipTextView.RED_GONE).apply {
            moduleTitle = AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_service)
        }

        /**
         * Pay-history entry, also grouped under the service moduleTitle.
         */
        val mPayHistory = DynamicEntryInfo("",
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_education_pay_history),
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_education_pay_history),
            "",
            "",
            R.drawable.video_me_pay_history,
            0L,
            0L,
            0L,
            RedTipTextView.RED_GONE).apply {
            moduleTitle = AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_service)
        }

        /**
         * Shares the "my_download" first argument and title with the download card in
         * getCommonCard, but uses the video_me_download icon.
         */
        val myDownload = DynamicEntryInfo("my_download",
                AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_download),
                AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_download),
                "",
                "",
                R.drawable.video_me_download,
                0L,
                0L,
                0L,
                RedTipTextView.RED_GONE).apply {
            // Unlike the service entries, download, collect, catch video and local video use their
            // own title as moduleTitle.
            moduleTitle = AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_download)
        }

        /**
         * Collect entry with an empty first argument; the collect string is also its moduleTitle.
         */
        val collectVideo = DynamicEntryInfo("",
                AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_collect),
                AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_collect),
                "",
                "",
                R.drawable.video_me_collect,
                0L,
                0L,
                0L,
                RedTipTextView.RED_GONE).apply {
            moduleTitle = AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_collect)
        }

        /**
         * Catch-video entry under the name telveNex; the catch-video string is also its
         * moduleTitle.
         */
        val telveNex = DynamicEntryInfo("",
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_catch_video),
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_catch_video),
            "",
            "",
            R.drawable.video_me_catch,
            0L,
            0L,
            0L,
            RedTipTextView.RED_GONE).apply {
            moduleTitle = AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_catch_video)
        }

        /**
         * Shares the "local_video" first argument with the local card in getCommonCard.
         */
        val localVideo = DynamicEntryInfo("local_video",
                AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_local),
                AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_local),
                "",
                "",
                R.drawable.video_me_loacl_video,
                0L,
                0L,
                0L,
                RedTipTextView.RED_GONE).apply {
            moduleTitle = AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_mine_local)
        }

        /**
         * Score-market entry, grouped under the service moduleTitle.
         */
        val mScoreMarket = DynamicEntryInfo("",
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_score_market),
            AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_score_market),
            "",
            "",
            R.drawable.video_me_score,
            0L,
            0L,
            0L,
            RedTipTextView.RED_GONE).apply {
            moduleTitle = AppContextHolder.getInstance().appContext.getString(R.string.yoli_minetab_service)
        }
    }
}
