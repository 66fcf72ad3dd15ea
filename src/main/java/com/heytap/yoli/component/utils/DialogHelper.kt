/*
 * Builds platform alert dialogs and bottom-sheet dialogs from one set of options held in Params.
 * Callers fill Params through chained setters or the companion's build block, then wrap it in a
 * DialogHelper. createAlertDialog and createDialogBuilder choose one of three builder paths:
 * plain, single-choice or multi-choice. Both choice paths start from createBaseBuilder, so title,
 * message, buttons and listeners apply to every alert. Button size and colours are applied from a
 * show listener, and showDialog moves building and showing onto the main thread.
 * createBottomSheetDialog reuses the same Params to fill either a statement page or a caller's
 * view.
 */
package com.heytap.yoli.component.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.dialog.adapter.ChoiceListAdapter
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.uiutil.AnimLevel
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.view.SimpleDialogPageStatement
import com.support.appcompat.R

/**
 * Holds one Params instance for its whole life, and every create call reads it again. Setter calls
 * made on that Params after construction therefore show up in dialogs created later.
 */
class DialogHelper(private val params: Params) {

    /**
     * Returns the configured builder without creating a dialog, so callers can add to it before
     * creating. A null context gives null. Button text size, highlight and colour are not handled
     * here, because only createAlertDialog's show listener applies them.
     */
    fun createDialogBuilder(context: Context?): COUIAlertDialogBuilder? {
        context ?: return null

        return when {
            // choiceItems decides whether a list is built at all. multiChoice turns true only
            // inside setMultiChoiceItems, so items from setSingleChoiceItems alone take the
            // single-choice path.
            params.choiceItems != null -> {
                if (params.multiChoice) {
                    buildMultiChoice(context)
                } else {
                    buildSingleChoice(context)
                }
            }
            else -> createBaseBuilder(context)
        }
    }

    /**
     * Same path choice as createDialogBuilder, but it also creates the dialog, applies the
     * outside-touch rule and attaches the button adjustments. A null context gives null and
     * nothing is built.
     */
    fun createAlertDialog(context: Context?): AlertDialog? {
        context ?: return null

        val builder = when {
            params.choiceItems != null -> {
                if (params.multiChoice) {
                    buildMultiChoice(context)
                } else {
                    buildSingleChoice(context)
                }
            }
            else -> createBaseBuilder(context)
        }

        // The dialog is created before the show listener is attached, so the button work below
        // waits until the dialog is actually shown.
        val dialog = builder.create()
        // Applied to the built dialog rather than the builder. The field defaults to true and its
        // setter takes only non-null values, so this call always runs.
        params.canceledOnTouchOutside?.let { dialog.setCanceledOnTouchOutside(it) }

        // getButton can only find the buttons once the dialog has been shown, so size and colours
        // are set here. This is a single show listener, and it takes the place of any other show
        // listener set on this dialog.
        dialog.setOnShowListener {
            applyButtonTextSize(dialog, params.buttonTextSize)
            applyButtonColors(dialog, params.negativeTextColor, params.positiveTextColor, params.neutralTextColor)
        }

        return dialog
    }

    /**
     * Builds the sheet but does not show it. A null themeResId uses the constructor without a
     * theme; otherwise the given style resource is passed on.
     */
    fun createBottomSheetDialog(context: Context?, @StyleRes themeResId: Int?): COUIBottomSheetDialog? {
        context ?: return null
        val dialog = if (themeResId == null) {
            COUIBottomSheetDialog(context)
        } else {
            COUIBottomSheetDialog(context, themeResId)
        }
        // Both flags default to true and their setters take only non-null values, so both calls
        // always run. draggable below likewise defaults to false, so a sheet cannot be dragged
        // unless setDraggable2(true) was called.
        params.cancelable?.let { dialog.setCancelable(it) }
        params.canceledOnTouchOutside?.let { dialog.setCanceledOnTouchOutside(it) }

        // 设置面板是否可拖动
        params.draggable?.let { isDraggable ->
            dialog.behavior.setDraggable(isDraggable)
        }

        // A view from setView replaces the whole default page, so title, prompt, button texts and
        // their listeners are then not used.
        // In the bottom style the alert's message and positive button fill the page's prompt and
        // confirm button.
        val confirmText = params.neutralText ?: params.positiveText.takeIf { params.bottomStyle }
        // Worked example: neutralText null, bottomStyle true and positiveText "OK" give a confirm
        // button labelled "OK" that calls positiveListener. With neutralText "Later", the neutral
        // text and listener win whatever bottomStyle is. With neither, the page keeps its own
        // confirm label.
        val confirmListener = if (params.neutralText == null && params.bottomStyle) params.positiveListener else params.neutralListener
        // The statement page takes the sheet's own context, which carries the theme passed to the
        // sheet, rather than the caller's context.
        val child = params.view ?: SimpleDialogPageStatement(dialog.context).apply {
            // Each page field is set only when a value exists; otherwise the page keeps its own
            // default text.
            params.title?.let { setTitleText(it) }
            (params.promptContent ?: params.message.takeIf { params.bottomStyle })?.let { setPromptContent(it) }
            // The confirm label comes from confirmText as worked out above, and the exit label
            // comes straight from negativeText.
            confirmText?.let { setConfirmButtonText(it) }
            params.negativeText?.let { setExitButtonText(it) }

            // Confirm reports index 0, exit reports index 1
            setButtonListener(object : SimpleDialogPageStatement.ButtonListener {
                override fun onConfirm() {
                    // A null listener makes the tap do nothing here. This code never dismisses the
                    // sheet, so the listener must close it if that is wanted.
                    confirmListener?.onClick(dialog, 0)
                }

                override fun onExitButtonClick() {
                    params.negativeListener?.onClick(dialog, 1)
                }
            })
        }
        // The chosen page or custom view becomes the sheet's whole content, replacing anything set
        // before.
        dialog.setContentView(child)
        // dragHandleHidden defaults to false, so the handle is set to VISIBLE explicitly unless
        // setDragHandleHidden(true) was called. The step runs after the content has been set.
        params.dragHandleHidden?.let { hidden ->
            val handler = dialog.dragableLinearLayout?.dragView
            // When the draggable layout or its drag view is null, this step changes nothing.
            handler?.visibility = if (hidden) View.GONE else View.VISIBLE
        }

        return dialog
    }

    /**
     * Returns null when the context is null, and Unit once show has been called. Unlike
     * showDialog, it neither checks the thread nor checks whether the activity is still alive.
     */
    fun showBottomSheet(context: Context?, @StyleRes themeResId: Int?): Unit? {
        return createBottomSheetDialog(context, themeResId)?.show()
    }

    /**
     * Starts a builder with params.theme, which is COUIAlertDialog_Center unless setTheme changed
     * it. Each option is copied only when it is non-null, so the builder's own defaults stand for
     * the rest. Both choice builders call this first, so their lists sit under the same title,
     * message and buttons.
     */
    private fun createBaseBuilder(context: Context?): COUIAlertDialogBuilder {
        return COUIAlertDialogBuilder(context, params.theme).apply {
            params.title?.let { setTitle(it) }
            params.cancelable?.let { setCancelable(it) }
            params.message?.let { setMessage(it) }
            params.customView?.let { setView(it) }
            params.windowGravity?.let { setWindowGravity(it) }
            params.windowAnimStyle?.let { setWindowAnimStyle(resolveAnimStyle(it)) }
            params.onDismissListener?.let { setOnDismissListener(it) }
            params.onKeyListener?.let { setOnKeyListener(it) }
            // The plain item list is added only when both items and itemsListener are set; items
            // without a listener are left out.
            if (params.items != null) {
                params.itemsListener?.let { listener ->
                    setItems(params.items, listener)
                }
            }
            // iconAttr is handed to the builder before icon, so when both are given the drawable
            // from setIcon is the last icon call made.
            params.iconAttr?.let { setIconAttribute(it) }
            params.icon?.let { setIcon(it) }
            params.onCancelListener?.let { setOnCancelListener(it) }
            // setCustomMessage calls setView on this same builder, so a custom text replaces any
            // customView set a few lines above.
            if (params.customText != null) {
                setCustomMessage(this, context!!, params.customText!!)
            }

            // This step is repeated at the end of both choice builders, after their lists have
            // been added.
            params.blurBackground?.let { setBlurBackground(this, it) }
            // All three buttons are passed on every build, with null text and a null listener for
            // any button left unset.
            setPositiveButton(params.positiveText, params.positiveListener)
            setNegativeButton(params.negativeText, params.negativeListener)
            setNeutralButton(params.neutralText, params.neutralListener)
        }
    }

    /**
     * Inflates the library's custom-message layout without a parent and puts the text into its
     * tv_custom_message view. If that view is missing, the layout is still used as the dialog view
     * without the text. If inflation gives null, nothing is set.
     */
    private fun setCustomMessage(builder: COUIAlertDialogBuilder, context: Context, text: String) {
        val customView: View? = LayoutInflater.from(context).inflate(R.layout.coui_alertdialog_material_custom, null)
        if (customView != null) {
            val view = customView.findViewById<TextView>(R.id.tv_custom_message)
            if (view != null) {
                view.text = text
            }
            builder.setView(customView)
        }
    }

    /**
     * Blur is requested only where ComponentUtils reports support; elsewhere the flag has no
     * effect and the normal background stays.
     */
    private fun setBlurBackground(builder: COUIAlertDialogBuilder, blurBackground: Boolean) {
        if (ComponentUtils.isBlurSupported()) {
            builder.setBlurBackgroundDrawable(blurBackground, AnimLevel.HIGN_END)
        }
    }

    /**
     * Adds a single-choice list on top of the base builder, drawn with the library's single-choice
     * row layout and with no subtitles.
     */
    private fun buildSingleChoice(context: Context?): COUIAlertDialogBuilder {
        return createBaseBuilder(context).apply {
            params.choiceItems?.let {
                // Both arrays are sized to the item count and start all false. Only the
                // preselected row is then marked, and enableStates is passed on all false.
                val checkedStates = BooleanArray(it.size)
                val enableStates = BooleanArray(it.size)
                val checkedItem = params.checkedItem ?: 0
                repeat(it.size) { index ->
                    checkedStates[index] = false
                    enableStates[index] = false
                }
                // Marks only the preselected row; checkedItem comes from setSingleChoiceItems or
                // defaults to 0, and an index outside 0 until size, such as -1, marks no row.
                if (checkedItem in checkedStates.indices) {
                    checkedStates[checkedItem] = true
                }
                // The final false and the null subtitles set this adapter apart from the
                // multi-choice one below, which passes true and itemSubtitles.
                val adapter = ChoiceListAdapter(
                    context,
                    R.layout.select_dialog_singlechoice_material,
                    it,
                    null,
                    checkedStates,
                    enableStates,
                    false
                )
                // Example: with items A, B, C and checkedItem 2, a tap on row 0 sets the adapter's
                // states to true, false, false. It then redraws the list and forwards which = 0 to
                // singleChoiceListener. This handler does not dismiss the dialog.
                setSingleChoiceItems(
                    adapter,
                    checkedItem
                ) { dialog, which ->
                    for (index in adapter.checkBoxStates.indices) {
                        adapter.checkBoxStates[index] = index == which
                    }
                    adapter.notifyDataSetChanged()
                    params.singleChoiceListener?.onClick(dialog, which)
                }
            }

            params.blurBackground?.let { setBlurBackground(this, it) }
        }
    }

    /**
     * Adds a multi-choice list on top of the base builder, drawn with the multi-choice row layout
     * and optional subtitles under each row.
     */
    private fun buildMultiChoice(context: Context?): COUIAlertDialogBuilder {
        return createBaseBuilder(context).apply {

            params.choiceItems?.let {
                // A null or empty checkedStates falls back to all unchecked, sized to the items. A
                // non-empty array is passed on as given, whatever its length.
                val checkedStates = params.checkedStates.takeIf { states ->
                    states != null && states.isNotEmpty()
                } ?: BooleanArray(it.size) { false }

                // enabledStates is used as given when non-null; null gives an all-false array of
                // the item count.
                val enableStates = params.enabledStates ?: BooleanArray(it.size) { false }
                val adapter = ChoiceListAdapter(
                    this.context,
                    R.layout.coui_select_dialog_multichoice,
                    it,
                    params.itemSubtitles,
                    checkedStates,
                    enableStates,
                    true
                )

                // Each row tap goes straight to multiChoiceListener with the row index and its new
                // checked state. The builder gets no list click listener, since setAdapter below
                // receives null.
                adapter.setMultiChoiceItemClickListener(object : ChoiceListAdapter.MultiChoiceItemClickListener {
                    override fun onClick(which: Int, isChecked: Boolean) {
                        params.multiChoiceListener?.onClick(which, isChecked)
                    }
                })

                setAdapter(adapter, null)
            }

            params.blurBackground?.let { setBlurBackground(this, it) }
        }
    }

    /**
     * Shows nothing when the context is an Activity that is finishing or destroyed. Any other
     * context, or an application context, is shown without a check.
     */
    private fun showIfAlive(dialog: AlertDialog?, context: Context?) {
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }
        dialog?.show()
    }

    /**
     * On the main thread the dialog is built, shown and returned; from any other thread it is
     * built and shown later on the main thread, and null is returned.
     */
    fun showDialog(context: Context?): AlertDialog? {
        if (AppExecutors.isMainThread()) {
            val dialog = createAlertDialog(context)
            dialog?.let { showIfAlive(it, context) }
            return dialog
        } else {
            // The posted block builds from the current Params when it runs, not when showDialog
            // was called. showIfAlive checks the activity again at that moment.
            AppExecutors.runOnMainThread {
                createAlertDialog(context)?.let { showIfAlive(it, context) }
            }
        }

        return null
    }

    /**
     * Option holder for DialogHelper. Most setters return this for chaining, and most fields can
     * only be written through those setters.
     */
    class Params {
        var positiveText: String? = null
            private set
        var positiveListener: DialogInterface.OnClickListener? = null
            private set
        var positiveTextColor: Int? = null
            private set
        var negativeText: String? = null
            private set
        var negativeListener: DialogInterface.OnClickListener? = null
            private set
        var negativeTextColor: Int? = null
            private set
        var neutralText: String? = null
            private set
        var neutralListener: DialogInterface.OnClickListener? = null
            private set
        var neutralTextColor: Int? = null
            private set
        var title: String? = null
            private set
        var message: String? = null
            private set
        var choiceItems: Array<String>? = null
            private set
        var singleChoiceListener: DialogInterface.OnClickListener? = null
            private set
        var checkedItem: Int? = null
            private set
        /**
         * Unlike most fields, itemSubtitles, enabledStates and checkedStates have public setters,
         * so callers can also change them directly.
         */
        var itemSubtitles: Array<CharSequence>? = null
        var multiChoiceListener: ChoiceListAdapter.MultiChoiceItemClickListener? = null
            private set
        var windowGravity: Int? = null
            private set
        var windowAnimStyle: Int? = null
            private set
        var multiChoice: Boolean = false
            private set
        /**
         * Passed as the builder's theme on every alert built by createBaseBuilder.
         */
        var theme: Int = R.style.COUIAlertDialog_Center
            private set
        /**
         * Nullable, but no setter stores null, so the dialog code always applies it.
         */
        var canceledOnTouchOutside: Boolean? = true
            private set
        var cancelable: Boolean? = true
            private set
        var customView: View? = null
            private set
        /**
         * Per button, null skips colour handling, false applies that button's colour if one is
         * set, and true applies applyButtonStyle instead. All three start false.
         */
        var positiveHighlight: Boolean? = false
            private set
        var negativeHighlight: Boolean? = false
            private set
        var neutralHighlight: Boolean? = false
            private set
        var onDismissListener: DialogInterface.OnDismissListener? = null
            private set
        var onCancelListener: DialogInterface.OnCancelListener? = null
            private set
        var onKeyListener: DialogInterface.OnKeyListener? = null
            private set
        var items: Array<CharSequence>? = null
            private set
        var itemsListener: DialogInterface.OnClickListener? = null
            private set
        var icon: Drawable? = null
            private set
        var iconAttr: Int? = null
            private set
        /**
         * Defaults to 16f, so buttons get 16dp unless setButtonTextSize gives another size, or null
         * to keep the theme's size.
         */
        var buttonTextSize: Float? = 16f
            private set
        var customText: String? = null
            private set
        /**
         * Read only by the bottom sheet, which passes it to the sheet's behavior.
         */
        var draggable: Boolean? = false
            private set
        var dragHandleHidden: Boolean? = false
            private set
        var enabledStates: BooleanArray? = null
        var checkedStates: BooleanArray? = null
        /**
         * Read only by the bottom sheet, where it replaces the whole statement page. customView is
         * the alert's own view.
         */
        var view: View? = null
            private set
        /**
         * Takes priority over message for the sheet's prompt text, whatever bottomStyle is.
         */
        var promptContent: String? = null
            private set
        var blurBackground: Boolean? = false
            private set
        /** Bottom style: a bottom sheet shows the alert's message and positive button. */
        var bottomStyle: Boolean = false
            private set
        /** The statement page of the bottom sheet has no close icon; the flag is kept for callers. */
        var showCloseIcon: Boolean = false
            private set

        fun setBottomStyle(bottomStyle: Boolean): Params {
            this.bottomStyle = bottomStyle
            return this
        }

        fun setShowCloseIcon(showCloseIcon: Boolean): Params {
            this.showCloseIcon = showCloseIcon
            return this
        }

        /**
         * Returns Unit unlike the other setters, so it cannot be used in the middle of a setter
         * chain.
         */
        fun setBlurBackground(blurBackground: Boolean) {
            this.blurBackground = blurBackground
        }

        /**
         * 设置自定义视图并扩展更多布局内容
         *
         */
        fun setView(view: View): Params {
            this.view = view
            return this
        }

        fun setCustomView(view: View?): Params {
            this.customView = view
            return this
        }

        fun setTheme(theme: Int): Params {
            this.theme = theme
            return this
        }

        fun setPositiveButton(title: String?, listener: DialogInterface.OnClickListener?): Params {
            positiveText = title
            positiveListener = listener
            return this
        }

        /**
         * The string is resolved when this setter runs, not when the dialog is built, and the same
         * holds for every Res setter below.
         */
        fun setPositiveButtonRes(
            id: Int,
            listener: DialogInterface.OnClickListener?
        ): Params {
            positiveText = ResourceUtils.getString(id)
            positiveListener = listener
            return this
        }

        /**
         * The colour is used only while positiveHighlight is false, since a highlighted button
         * gets the style colour instead.
         */
        fun setPositiveButtonWithColor(
            title: String?,
            listener: DialogInterface.OnClickListener?,
            color: Int
        ): Params {
            return setPositiveButton(title, listener).apply { positiveTextColor = color }
        }

        fun setPositiveButtonResWithColor(
            id: Int,
            listener: DialogInterface.OnClickListener?,
            color: Int
        ): Params {
            return setPositiveButtonRes(id, listener).apply { positiveTextColor = color }
        }

        /** Callers name a button's text by its resource id through the same names as by text. */
        fun setPositiveButton(id: Int, listener: DialogInterface.OnClickListener?): Params = setPositiveButtonRes(id, listener)

        /**
         * The id is turned into text at once through setNegativeButtonRes.
         */
        fun setNegativeButton(id: Int, listener: DialogInterface.OnClickListener?): Params = setNegativeButtonRes(id, listener)

        /**
         * Overload that also stores the negative text colour.
         */
        fun setNegativeButton(id: Int, listener: DialogInterface.OnClickListener?, color: Int): Params =
            setNegativeButtonResWithColor(id, listener, color)

        /**
         * Overload of setMessage by resource id.
         */
        fun setMessage(id: Int): Params = setMessageRes(id)

        fun setPositiveHighlight(highlight: Boolean): Params {
            positiveHighlight = highlight
            return this
        }

        fun setNegativeButton(title: String?, listener: DialogInterface.OnClickListener?): Params {
            negativeText = title
            negativeListener = listener
            return this
        }

        fun setNegativeButtonRes(id: Int, listener: DialogInterface.OnClickListener?): Params {
            negativeText = ResourceUtils.getString(id)
            negativeListener = listener
            return this
        }

        /**
         * The colour takes effect only while negativeHighlight is false.
         */
        fun setNegativeButtonWithColor(
            title: String?,
            listener: DialogInterface.OnClickListener?,
            color: Int
        ): Params {
            setNegativeButton(title, listener).apply { negativeTextColor = color }
            return this
        }

        fun setNegativeButtonResWithColor(
            id: Int,
            listener: DialogInterface.OnClickListener?,
            color: Int
        ): Params {
            setNegativeButtonRes(id, listener).apply { negativeTextColor = color }
            return this
        }

        fun setNegativeHighlight(highlight: Boolean): Params {
            negativeHighlight = highlight
            return this
        }

        fun setNeutralButton(title: String?, listener: DialogInterface.OnClickListener?): Params {
            neutralText = title
            neutralListener = listener
            return this
        }

        fun setNeutralButton(title: String?, listener: DialogInterface.OnClickListener?, color: Int): Params =
            setNeutralButtonWithColor(title, listener, color)

        fun setNeutralButtonRes(id: Int, listener: DialogInterface.OnClickListener?): Params {
            neutralText = ResourceUtils.getString(id)
            neutralListener = listener
            return this
        }

        /**
         * The colour takes effect only while neutralHighlight is false.
         */
        fun setNeutralButtonWithColor(
            title: String?,
            listener: DialogInterface.OnClickListener?,
            color: Int
        ): Params {
            setNeutralButton(title, listener).apply { neutralTextColor = color }
            return this
        }

        fun setNeutralButtonResWithColor(
            id: Int,
            listener: DialogInterface.OnClickListener?,
            color: Int
        ): Params {
            setNeutralButtonRes(id, listener).apply { neutralTextColor = color }
            return this
        }

        fun setNeutralHighlight(highlight: Boolean): Params {
            neutralHighlight = highlight
            return this
        }

        fun setTitle(title: String?): Params {
            this.title = title
            return this
        }

        fun setTitleRes(id: Int): Params {
            this.title = ResourceUtils.getString(id)
            return this
        }

        fun setMessage(message: String?): Params {
            this.message = message
            return this
        }

        fun setMessageRes(id: Int): Params {
            this.message = ResourceUtils.getString(id)
            return this
        }

        /**
         * Passing null items leaves choiceItems null, so the dialog falls back to the plain
         * builder and ignores checkedItem.
         */
        fun setSingleChoiceItems(
            items: Array<String>?,
            checkedItem: Int,
            listener: DialogInterface.OnClickListener?
        ): Params {
            choiceItems = items
            this.checkedItem = checkedItem
            singleChoiceListener = listener
            return this
        }

        /**
         * Unlike the other list setters, listener must be non-null. With null items the plain path
         * is still taken, even though multiChoice becomes true.
         */
        fun setMultiChoiceItems(
            items: Array<String>?,
            enabledStates: BooleanArray? = null,
            checkedStates: BooleanArray? = null,
            itemSubtitles: Array<CharSequence>? = null,
            listener: ChoiceListAdapter.MultiChoiceItemClickListener
        ): Params {
            choiceItems = items
            this.enabledStates = enabledStates
            this.checkedStates = checkedStates
            this.itemSubtitles = itemSubtitles
            multiChoiceListener = listener
            multiChoice = true
            return this
        }

        fun setWindowGravity(windowGravity: Int): Params {
            this.windowGravity = windowGravity
            return this
        }

        fun setWindowAnimStyle(windowAnimStyle: Int): Params {
            this.windowAnimStyle = windowAnimStyle
            return this
        }

        fun setCancelable(cancelable: Boolean): Params {
            this.cancelable = cancelable
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Params {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): Params {
            onDismissListener = listener
            return this
        }

        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): Params {
            onCancelListener = listener
            return this
        }

        fun setOnKeyListener(listener: DialogInterface.OnKeyListener?): Params {
            onKeyListener = listener
            return this
        }

        /**
         * Items are shown only when a listener is also given; see createBaseBuilder.
         */
        fun setItems(
            items: Array<CharSequence>?,
            listener: DialogInterface.OnClickListener?
        ): Params {
            this.items = items
            this.itemsListener = listener
            return this
        }

        fun setIcon(icon: Drawable?): Params {
            this.icon = icon
            return this
        }

        /**
         * Changes the icon without chaining. It affects only dialogs built after the call.
         */
        fun updateIcon(icon: Drawable?) {
            this.icon = icon
        }

        fun setIconAttr(@AttrRes iconAttr: Int?): Params {
            this.iconAttr = iconAttr
            return this
        }

        /**
         * Null keeps the theme's button size, and any other value is applied in dp.
         */
        fun setButtonTextSize(textSize: Float?): Params {
            this.buttonTextSize = textSize
            return this
        }

        /**
         * Sets the bottom sheet's draggable flag; alerts ignore it.
         */
        fun setDraggable2(draggable: Boolean): Params {
            this.draggable = draggable
            return this
        }

        fun setDragHandleHidden(hidden: Boolean): Params {
            this.dragHandleHidden = hidden
            return this
        }

        /**
         * The custom text replaces any custom view when the alert is built.
         */
        fun setCustomTextRes(id: Int): Params {
            customText = ResourceUtils.getString(id)
            return this
        }

        fun setCustomText(text: String?): Params {
            customText = text
            return this
        }

        /**
         * Used only by the bottom sheet's statement page.
         */
        fun setPromptContent(content: String): Params {
            promptContent = content
            return this
        }

        /**
         * The helper keeps this same Params, so later setter calls still reach dialogs it builds
         * afterwards.
         */
        fun build(): DialogHelper {
            return DialogHelper(this)
        }
    }

    companion object {
        /**
         * Example: DialogHelper.build { setTitle("Hi"); setPositiveButton("OK", null) } runs the
         * block on a new Params and returns a helper built from it.
         */
        fun build(block: Params.() -> Unit): DialogHelper {
            return Params().apply(block).build()
        }
    }

    /**
     * Maps the code stored by setWindowAnimStyle to a library animation style: 64 drop-down-down,
     * 80 drop-down-up, 32 alpha, 16 popup list, 48 auto-show-keyboard. Any other code, for example
     * 0, gives the default dialog animation.
     */
    @StyleRes
    private fun resolveAnimStyle(windowAnimStyle: Int): Int {
        return when (windowAnimStyle) {
            64 -> R.style.Animation_COUI_DropDownDown
            80 -> R.style.Animation_COUI_DropDownUp
            32 -> R.style.Animation_COUI_Dialog_Alpha
            16 -> R.style.Animation_COUI_PopupListWindow
            48 -> R.style.Animation_COUI_Dialog_AutoShowKeyboard
            else -> R.style.Animation_COUI_Dialog
        }
    }

    /**
     * Example: the default 16f gives each button present 16dp text. getButton returns null for a
     * button the dialog lacks, so that button is skipped.
     */
    private fun applyButtonTextSize(dialog: AlertDialog, textSize: Float?) {
        if (textSize != null) {
            // Any non-null size is applied in dp to every button; null leaves the theme's size.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
    }

    /**
     * Runs once per show for the positive, negative and neutral buttons, all in the same way. The
     * highlight flag picks between the fixed style colour and the caller's colour, and with no
     * caller colour the theme colour is left as it is.
     */
    private fun applyButtonColors(
        dialog: AlertDialog,
        negativeColor: Int?,
        positiveColor: Int?,
        neutralColor: Int?,
    ) {
        params.positiveHighlight?.let {
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            if (positiveButton != null) {
                if (it) {
                    applyButtonStyle(positiveButton)
                } else {
                    positiveColor?.let { color -> positiveButton.setTextColor(color) }
                }
            }
        }

        params.negativeHighlight?.let {
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            if (negativeButton != null) {
                if (it) {
                    applyButtonStyle(negativeButton)
                } else {
                    negativeColor?.let { color -> negativeButton.setTextColor(color) }
                }
            }
        }

        params.neutralHighlight?.let {
            val neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
            if (neutralButton != null) {
                if (it) {
                    applyButtonStyle(neutralButton)
                } else {
                    neutralColor?.let { color -> neutralButton.setTextColor(color) }
                }
            }
        }
    }

    /**
     * On Android 10 and later, force dark is turned off for the button first, so the system's
     * automatic dark conversion does not change the colour set next. Earlier versions have no such
     * setting.
     */
    private fun applyButtonStyle(button: Button) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            button.isForceDarkAllowed = false
        }
        // The colour comes from the library's dialog_title_button_color resource and replaces any
        // caller colour for this button.
        button.setTextColor(ResourceUtils.getColor(R.color.dialog_title_button_color))
    }
}
