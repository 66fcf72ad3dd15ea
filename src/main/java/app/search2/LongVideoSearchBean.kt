/*
 * A mutable holder for one long-video search result card. It carries the card's title and
 * subtitle, its tag sort types and video contents, a hasMore flag and a paging cursor, and several
 * opaque strings passed along with it. Every field defaults to null, except hasMore, which
 * defaults to false.
 */
package app.search2

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoTagSortType

class LongVideoSearchBean {
    var title: String? = null
    var subTitle: String? = null
    var tagSortTypes: List<LongVideoTagSortType>? = null
    var contents: List<LongVideoBean>? = null
    var hasMore: Boolean = false
    var extraInfo: String? = null
    var tag: String? = null
    var cursor: String? = null
    var transparent: String? = null
    // the page, material and video the card was issued from, which its exposure reports
    var pageId: String? = null
    var materialId: String? = null
    var vid: String? = null

    /**
     * Prints only title and contents, so the paging, tag and id fields do not show up in log
     * output.
     */
    override fun toString(): String {
        return "LongVideoSearchBean{" +
                "title='" + title + '\''.toString() +
                ", contents=" + contents +
                '\''.toString() +
                '}'.toString()
    }
}
