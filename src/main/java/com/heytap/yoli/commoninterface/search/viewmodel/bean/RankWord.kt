/*
 * Models one hot-search ranking entry as a list item, and its companion builds lists of these
 * entries in two ways. expandHotWord stamps one shared Rank, position and SourcePageInfo onto
 * every entry of a fetched list. transStrList rebuilds entries from stored strings, one entry per
 * string. Each string is split on "&word" into a display part and two URL-encoded parts, which
 * become source and id.
 */
package com.heytap.yoli.commoninterface.search.viewmodel.bean

import androidx.annotation.Keep
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.yoli.component.bean.ListItemInfo
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

@Keep
class RankWord : ListItemInfo() {
    var word: String = ""
    var year: Int = 0//电影年份
    var score: Float = 0f//电影评分
    var area: String = ""//电影地区
    var markCode: String = ""//Mark图片标识
    var verticalIcon: String = ""//视频方角标名称
    var tags: List<String> = ArrayList()//电影标签
    var contentType: String = ""//内容类型
    var contentTypeName: String = ""//内容类型名称
    var featureType: Int = 0// 特色影片类型
    /**
     * Filled by expandHotWord with the same Rank object for every entry of one list.
     */
    var rank: Rank? = null //热榜信息
    var deepLink: String = ""
    var jumpType: String = ""
    var jumpValue: String = ""
    var isHasExposure = false//是否展示过
    var showScore: Int = 0    //是否展示分数
    var elementTitle: String = ""    //翻牌标题
    var elementLinkType: Int = 0    //链接类型
    var elementLinkValue: String = ""    //链接地址
    var programInfo: String = ""//节目信息
    var defaultBrief: String = ""
    /**
     * Written by expandHotWord from its sourcePosition argument, so all entries of one list share
     * the value.
     */
    var rankPosition = 0
    var sourcePageInfo: SourcePageInfo? = null

    companion object {
        private val TAG: String = RankWord::class.java.simpleName

        fun expandHotWord(
            hotWordList: MutableList<RankWord>?,
            rank: Rank?,
            sourcePosition: Int,
            sourcePageInfo: SourcePageInfo?
        ): MutableList<RankWord>? {
            // A null list gives null. A non-null list is changed in place and returned as the same
            // instance.
            return hotWordList?.apply {
                if (isEmpty()) return@apply
                forEach {
                    it.rank = rank
                    it.rankPosition = sourcePosition
                    it.isHasExposure = it.isHasExposure
                    it.sourcePageInfo = sourcePageInfo
                }
            }
        }

        // 解码失败时返回已解析的部分结果
        fun transStrList(findWord: MutableList<String>?): MutableList<RankWord>? {
            // Null or empty input yields null rather than an empty list.
            if (findWord.isNullOrEmpty()) return null
            val list = ArrayList<RankWord>()
            try {
                findWord.forEach {
                    val rankWord = RankWord()
                    it.split("&word")
                    // For "abc,1,2&word1=src&word2=42" this gives ["abc,1,2", "1=src", "2=42"].
                    // That makes source "src" and id "42". Any parts after the third are ignored.
                    val expand = it.split("&word".toRegex())
                    val item1: String
                    val item2: String
                    val item3: String
                    // With fewer than three parts, source and id stay empty and only the word is
                    // kept.
                    if (expand.size >= 3) {
                        // Takes the text after the first "=" of each part, so a part with no "="
                        // throws IndexOutOfBoundsException, which the catch below handles.
                        item2 = URLDecoder.decode(expand[1].split("=".toRegex())[1], "UTF-8")
                        //first 是 =
                        item3 = URLDecoder.decode(expand[2].split("=".toRegex())[1], "UTF-8")
                    } else {
                        item2 = ""
                        item3 = ""
                    }
                    item1 = expand[0]
                    val splitWord = item1.split(",".toRegex())
                    val word = if (splitWord.isNotEmpty()) {
                        if (splitWord.size > 2) {
                            // With more than two comma fields, only the last field and its comma
                            // are dropped. For "abc,1,2": the length is 7 and the last field is
                            // "2", so substring(0, 5) gives "abc,1". With two fields, only the
                            // first is kept.
                            item1.substring(0, item1.length - splitWord[splitWord.size - 1].length - 1)
                        } else {
                            splitWord[0]
                        }
                    } else {
                        ""
                    }
                    rankWord.word = word
                    rankWord.id = item3
                    rankWord.source = item2
                    list.add(rankWord)
                }
            } catch (e: UnsupportedEncodingException) {
                YoliLog.error(TAG, e.message)
                // Of the three caught failures, only an encoding failure also resets the saved
                // history words. The other two only log.
                PrefsHelper.saveHisWords("")
            } catch (e: IndexOutOfBoundsException) {
                YoliLog.error(TAG, e.message)
            } catch (e: IllegalArgumentException) {
                YoliLog.error(TAG, e.message)
            }
            // After a caught failure, this holds only the entries from strings before the failing
            // one.
            return list
        }
    }
}
