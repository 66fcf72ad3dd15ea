package display

/**
 * Whether a bottom bar is to be shown, in the form BottomMarginView.setDisplay takes it.
 */
object DisplayState {
    const val VISIBLE = true
    const val GONE = false
}
