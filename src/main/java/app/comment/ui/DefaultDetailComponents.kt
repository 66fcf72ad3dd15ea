/*
 * Default factory pairing DefaultMultiPicDetailView with DefaultUnifiedMultiPicDetailController;
 * open, so a subclass can replace either half.
 */
package app.comment.ui

import com.heytap.unified.comment.android.ui.DefaultUnifiedMultiPicDetailController

open class DefaultDetailComponents : DetailComponents {

    override fun createView(): MultiPicDetailView {
        return DefaultMultiPicDetailView()
    }

    override fun createController(): MultiPicDetailController {
        return DefaultUnifiedMultiPicDetailController()
    }
}
