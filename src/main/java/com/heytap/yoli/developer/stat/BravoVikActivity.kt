/*
 * Debug screen that filters the stat events recorded by BravoVikManager and pages through the
 * matches in a horizontal list. onCreate binds the views, routes the query button to this
 * activity's onClick and caches the record count. queryStats checks that cached count before it
 * reads the manager's list again. Each query builds a new list of matches and hands it to
 * BravoVikAdapter, replacing what was shown.
 */
package com.heytap.yoli.developer.stat

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.toast.ToastEx
import app.bravovik.BravoVikManager
import com.heytap.yoli.R

class BravoVikActivity : Activity(), View.OnClickListener {

    private var eventGroupInput: EditText? = null
    private var eventIdInput: EditText? = null
    private var keyInput: EditText? = null
    private var valueInput: EditText? = null

    private var queryButton: TextView? = null
    private var maxCountText: TextView? = null
    private var recordCountText: TextView? = null
    private var resultCountText: TextView? = null

    private var resultList: RecyclerView? = null
    private var adapter: BravoVikAdapter? = null

    private var recordCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stat_visualize)
        bindViews()

        refreshCounters()
    }


    @SuppressLint("SetTextI18n")
    private fun refreshCounters() {
        // Read once from onCreate; queryStats relies on this cached count, not on the live list
        // size.
        recordCount = BravoVikManager.getDataList().size
        recordCountText?.text = "已记录：$recordCount"
        maxCountText?.text = "最大记录：${BravoVikManager.getMaxSize()}"
    }

    private fun bindViews() {
        eventGroupInput = findViewById(R.id.tv_event_group)
        eventIdInput = findViewById(R.id.tv_event_id)
        keyInput = findViewById(R.id.tv_key)
        valueInput = findViewById(R.id.tv_value)

        maxCountText = findViewById(R.id.tv_max_count)
        recordCountText = findViewById(R.id.tv_record_count)
        resultCountText = findViewById(R.id.tv_result_count)

        queryButton = findViewById<TextView>(R.id.tv_query).also {
            it.setOnClickListener(this)
        }

        // init Result RecyclerView
        resultList = findViewById<RecyclerView>(R.id.rv_result_list).also {
            // A horizontal layout with PagerSnapHelper shows one record per page and snaps to it
            // after a swipe.
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            adapter = BravoVikAdapter()
            it.adapter = adapter
            PagerSnapHelper().attachToRecyclerView(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun queryStats() {
        if (recordCount == 0) {
            ToastEx.makeText(this, "未记录到埋点数据").show()
            return
        }

        val groupToSearch = eventGroupInput?.text?.toString() ?: ""
        val idToSearch = eventIdInput?.text?.toString() ?: ""
        val keyToSearch = keyInput?.text?.toString() ?: ""
        val valueToSearch = valueInput?.text?.toString() ?: ""

        // Key and value must be given together or both left blank; one without the other stops the
        // query with a toast.
        if ((keyToSearch.isNotBlank() && valueToSearch.isBlank())
            || (keyToSearch.isBlank() && valueToSearch.isNotBlank())
        ) {
            ToastEx.makeText(this, "输入想过滤的Key和Value").show()
            return
        }

        val resultList = ArrayList<BravoVikData>()


        BravoVikManager.getDataList().forEach { statData ->
            val groupResult = if (groupToSearch.isNotBlank()) groupToSearch == statData.eventGroup else true
            // An event ID passes when the ID field is blank or matches the stored ID exactly or
            // with a _test suffix; e.g. searching click keeps click and click_test but not
            // click_2.
            val isAddId = idToSearch.isNotBlank() && (idToSearch == statData.eventID || (idToSearch + "_test") == statData.eventID).not()
            val idResult = !isAddId

            // Stays true when no key filter is given or when the group or ID check has already
            // failed, since a blank group also matches every record.
            var keyValueResult = true
            if (groupResult && idResult && keyToSearch.isNotBlank()) {
                val data = statData.data
                // Compares ignoring case; a record with no data map, or without the key, yields
                // null here and is left out.
                keyValueResult = valueToSearch.equals(data?.get(keyToSearch), true)
            }
            if (groupResult && idResult && keyValueResult) {
                resultList.add(statData)
            }
        }

        resultCountText?.text = "结果：${resultList.size}"

        if (resultList.isEmpty()) {
            ToastEx.makeText(this, "未查询到相关埋点").show()
        }

        // A fresh list is passed on every query, so the adapter never holds a previous result.
        adapter?.setDataList(resultList)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_query -> {
                queryStats()
            }

        }
    }
}
