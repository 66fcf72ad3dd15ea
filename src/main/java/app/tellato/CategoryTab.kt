package app.tellato

import com.heytap.video.pb.pojo.common.TellaToCategory

/**
 * The tag of a category tab on the drama home page: the categories that choosing the tab
 * filters the theater list by, and the label the tab shows.
 */
class CategoryTab(val categories: List<TellaToCategory>, val tabLabel: String)
