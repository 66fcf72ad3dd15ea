package app.popup

import com.heytap.longvideo.protocols.activity.position.PopPositionConfig

/**
 * Callbacks of a popup dialog (activity, VIP, notice popups): shown, dismissed, clicked, hidden,
 * cancelled, its position config answered, purchase tapped. msg is the popup's id or message and
 * popType its dialog type. Every callback does nothing by default; Default is the listener that
 * ignores them all.
 */
interface PopDialogStatusListener {

    fun onShow() {}

    fun onShow(msg: String?, popType: Int) {
        onShow()
    }

    fun onDismiss() {}

    fun onDismiss(msg: String?, popType: Int) {
        onDismiss()
    }

    fun onClick() {}

    fun onClick(msg: String?, popType: Int) {
        onClick()
    }

    fun onHide() {}

    fun onCancel() {}

    fun onPositionChanged(configResponse: PopPositionConfig?) {}

    fun onPurchaseClick() {}

    /** The popup's close button was tapped. */
    fun onCloseClick() {}

    /** The popup's content was tapped (its link is being opened). */
    fun onContentClick() {}

    /** The position's dialog config has been answered (null when there is none). */
    fun onConfigReady(config: PopPositionConfig?) {}

    /** A dialog of the position changed state: showDialog names it, showStatus its state. */
    fun onDialogStatusChanged(showDialog: String?, showStatus: Int) {}

    open class Default : PopDialogStatusListener
}
