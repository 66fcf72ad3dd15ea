/*
 * Panel dialog that shows a package description. newInstance stores the text in the arguments, and
 * onCreate reads it back into mDesc. initView then hides the toolbar, inflates the description
 * layout into the panel content and fills the text view.
 */
package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.log4.YoliLog
import com.garberex.appcompat.panel.COUIPanelFragment

class PkgDescDialogFragment : COUIPanelFragment() {
    private var mDesc: String? = null

    private var textView: TextView? = null


    companion object {
        const val TAG = "PkgDescDialogFragment"
        private const val KEY_DATA = "key_data"

        /**
         * Keeping the text in the arguments lets it survive when the fragment is recreated from
         * saved state.
         */
        fun newInstance(desc: String): PkgDescDialogFragment {
            val fragment = PkgDescDialogFragment()
            val args = Bundle()
            args.putString(KEY_DATA, desc)
            fragment.arguments = args
            return fragment
        }

    }


    private fun setData(view: View?) {
        // Looks up the text view under the view passed in; if that view is null or lacks the id,
        // no text is shown.
        textView = view?.findViewById(R.id.yolii_ad_pkg_desc_desc_tv)
        textView?.text = mDesc

    }

    @SuppressLint("InflateParams")
    override fun initView(view: View?) {
        toolbar.visibility = View.GONE
        val childView =
            activity?.let { LayoutInflater.from(it).inflate(R.layout.pkg_desc_dialog, null, false) }
        (contentView as? ViewGroup)?.addView(childView)
        YoliLog.debug(TAG, mDesc)
        setData(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mDesc = it.getString(KEY_DATA)

        }
    }
}
