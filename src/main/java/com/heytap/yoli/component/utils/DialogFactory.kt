package com.heytap.yoli.component.utils

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.support.appcompat.R

/**
 * Builds an alert dialog from string resource ids: Params collects the ids and listeners, build()
 * resolves the texts and hands them to a DialogHelper, whose showDialog(context) shows it.
 * An id left at 0 means "not set" (no title, no message, no such button).
 */
object DialogFactory {

    class Params {
        @StringRes
        var titleRes: Int = 0

        @StringRes
        var messageRes: Int = 0

        @StyleRes
        var theme: Int = R.style.COUIAlertDialog_Center

        var isCanceledOnTouchOutside: Boolean = true

        var isCancelable: Boolean = true

        @StringRes
        private var positiveRes: Int = 0
        private var positiveListener: DialogInterface.OnClickListener? = null

        @StringRes
        private var negativeRes: Int = 0
        private var negativeListener: DialogInterface.OnClickListener? = null

        private var onKeyListener: DialogInterface.OnKeyListener? = null

        fun setPositiveButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): Params {
            positiveRes = textRes
            positiveListener = listener
            return this
        }

        fun setNegativeButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): Params {
            negativeRes = textRes
            negativeListener = listener
            return this
        }

        fun setOnKeyListener(listener: DialogInterface.OnKeyListener?): Params {
            onKeyListener = listener
            return this
        }

        fun build(): DialogHelper {
            val params = DialogHelper.Params()
            if (titleRes != 0) params.setTitleRes(titleRes)
            if (messageRes != 0) params.setMessageRes(messageRes)
            params.setTheme(theme)
            params.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            params.setCancelable(isCancelable)
            if (positiveRes != 0) params.setPositiveButtonRes(positiveRes, positiveListener)
            if (negativeRes != 0) params.setNegativeButtonRes(negativeRes, negativeListener)
            params.setOnKeyListener(onKeyListener)
            return DialogHelper(params)
        }
    }
}
