/*
 * Shows a package's permissions as a list of title and description rows inside a panel fragment.
 * newInstance stores a PkgPermissBean in the arguments, and onCreate reads it back and keeps its
 * permissList. initView later hides the toolbar, adds the container layout to the panel content
 * and attaches a PermissAdapter over that list. The list is only read in onCreate, so it must
 * already be set when initView runs, or the recycler view gets no adapter.
 */
package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log4.YoliLog
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.common.ad.bean.PkgPermissBean

class PkgPermissDialogFragment: COUIPanelFragment(){
    private var mRecyclerView: RecyclerView? = null
    /**
     * Each inner list is one row, with index 0 as the title and index 1 as the description; it
     * stays null when no bean was passed.
     */
    private var mPermissList: List<List<CharSequence>>? = null

    private fun initRecyclerView(view: View?) {
        mRecyclerView = view?.findViewById(R.id.recycler_view)
        val linearLayoutManager = LinearLayoutManager(context)
        mRecyclerView?.layoutManager = linearLayoutManager
        // With a null list no adapter is set, so the recycler view stays empty.
        mPermissList?.let {
            val mAdapter = PermissAdapter(context, it)
            mRecyclerView?.adapter = mAdapter
        }

    }

    @SuppressLint("InflateParams")
    override fun initView(view: View?) {
        toolbar.visibility = View.GONE
        val inflate =
            activity?.let { LayoutInflater.from(it).inflate(R.layout.pkg_container_fragment, null, false) }
        val container = contentView as? ViewGroup
        container?.addView(inflate)
        mPermissList?.let {
            YoliLog.debug(TAG, it.toString())
        }
        initRecyclerView(view)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = getArguments();
        if (arguments != null) {
            // A missing entry leaves mPermissList null, and any other serializable stored under
            // KEY_DATA fails the cast below.
            val data = arguments.getSerializable(KEY_DATA);
            if (data != null) {
                data as PkgPermissBean
                mPermissList = data.permissList
            }
        }
    }

    class PermissAdapter(
        private var context: Context?,
        private var viewlist: List<List<CharSequence>>
    ) : RecyclerView.Adapter<PermissViewHoder>() {


        override fun onBindViewHolder(holder: PermissViewHoder, position: Int) {

            val permissDetailList = viewlist[position]
            // Both indexes are read unconditionally, so a row with fewer than two entries throws
            // here.
            val permissTitle = permissDetailList[0]
            val permissDesc = permissDetailList[1]
            holder.mPermissTitle.text = permissTitle
            holder.mPermissDesc.text = permissDesc
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissViewHoder {
            val view = View.inflate(context, R.layout.pkg_permiss_item, null)
            return PermissViewHoder(view)
        }

        override fun getItemCount(): Int {
            return viewlist.size
        }
    }

    class PermissViewHoder(view: View) : RecyclerView.ViewHolder(view) {
        val mPermissTitle: TextView = itemView.findViewById(R.id.permiss_title)
        val mPermissDesc: TextView = itemView.findViewById(R.id.permiss_desc)
    }

    companion object {
        const val TAG = "PkgPermissDialogFragment"
        private const val KEY_DATA = "key_data"
        /**
         * Puts the bean in the arguments so that onCreate can read it, including after the
         * fragment is recreated.
         */
        fun newInstance(pkgPermissBean: PkgPermissBean): PkgPermissDialogFragment {
            val fragment = PkgPermissDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATA, pkgPermissBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
