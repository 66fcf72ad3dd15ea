package com.heytap.yoli.plugin.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.adapter.CollectAdapter
import com.heytap.yoli.plugin.mine.adapter.CollectPageAdapter
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabActivityCollectBinding
import com.heytap.yoli.plugin.mine.ui.collect.CollectActivityInteraction
import com.heytap.yoli.plugin.mine.ui.collect.CollectInteractionHolder
import com.heytap.yoli.plugin.mine.ui.collect.CollectShortInteraction

/**
 * The favourites page: one tab each for long videos, short videos and film sheets. The toolbar's
 * edit item puts the current tab into select mode; the bottom bar then deletes the selection
 * through the tab's own interaction, which asks first with the delete dialog.
 */
@Route(path = "/mine_tab_yoli/collect")
class CollectActivity : RotatableActivity(), CollectActivityInteraction {

    private lateinit var binding: YoliMinetabActivityCollectBinding
    private lateinit var pageAdapter: CollectPageAdapter
    private var toolbar: COUIToolbar? = null
    private var editMenu: MenuItem? = null
    private var selectMenu: MenuItem? = null
    private var cancelMenu: MenuItem? = null
    private var isEdit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        binding = YoliMinetabActivityCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setupToolbar(this, binding.contentLayout, R.string.mine_collect_title)
        toolbar = binding.root.findViewById(com.support.appcompat.R.id.toolbar)
        pageAdapter = CollectPageAdapter(supportFragmentManager)
        binding.viewPager.adapter = pageAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The tab named by the caller, when the device shows it; otherwise the first.
        val index = CollectPageAdapter.getIndexByTab(intent.getStringExtra(EXTRA_TAB) ?: "")
        if (index < pageAdapter.count) {
            binding.viewPager.currentItem = index
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            private var lastPosition = binding.viewPager.currentItem

            override fun onPageSelected(position: Int) {
                val previous = lastPosition
                lastPosition = position
                // A selection belongs to one tab: switching tabs leaves edit mode.
                if (isEdit) {
                    (pageAdapter.getItem(previous) as? CollectInteractionHolder)?.getCollectInteraction()
                        ?.updateItemViewMode(MODE_NORMAL)
                    onEditMode(false)
                }
            }
        })
        binding.delBottom.setOnItemSelectedListener {
            currentInteraction()?.takeIf { it.isHaveSelectData() }?.onMenuItemClick()
            false
        }
        onEditMode(false)
    }

    private fun currentInteraction(): CollectShortInteraction? =
        (pageAdapter.getItem(binding.viewPager.currentItem) as? CollectInteractionHolder)?.getCollectInteraction()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.yoli_plugin_mine_menu_history, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        editMenu = menu.findItem(R.id.edit)
        selectMenu = menu.findItem(R.id.select)
        cancelMenu = menu.findItem(R.id.cancel)
        menu.findItem(R.id.catchFilm)?.isVisible = false
        updateMenus()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.edit -> {
                // Editing starts only on a tab that has items to select.
                val interaction = currentInteraction()
                if (interaction != null && interaction.onActionViewClick() && interaction.getDataListSize() > 0) {
                    interaction.updateItemViewMode(MODE_SELECT)
                    onEditMode(true)
                }
            }
            R.id.select -> {
                currentInteraction()?.let {
                    it.selectAll(!it.isSelectAll())
                    onSelectChanged()
                    setSelectAllHistoryStatus(it.isSelectAll())
                }
            }
            R.id.cancel -> {
                currentInteraction()?.updateItemViewMode(MODE_NORMAL)
                onEditMode(false)
            }
        }
        return false
    }

    override fun onSelectChanged() {
        if (!isEdit) {
            return
        }
        val interaction = currentInteraction()
        toolbar?.title = interaction?.updateEditStatusTitle() ?: ResourceUtils.getString(R.string.mine_collect_title)
        binding.delBottom.isEnabled = interaction?.isHaveSelectData() == true
    }

    override fun onEditMode(isEdit: Boolean) {
        this.isEdit = isEdit
        binding.delBottom.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.tabLayout.isEnabled = !isEdit
        binding.viewPager.setEnabledSwipe(!isEdit)
        supportActionBar?.setDisplayHomeAsUpEnabled(!isEdit)
        if (isEdit) {
            onSelectChanged()
        } else {
            toolbar?.setTitle(R.string.mine_collect_title)
        }
        updateMenus()
    }

    override fun setSelectAllHistoryStatus(isSelectAll: Boolean) {
        selectMenu?.title = ResourceUtils.getString(
            if (isSelectAll) R.string.yoli_plugin_mine_history_select_none else R.string.yoli_plugin_mine_history_select_all
        )
    }

    private fun updateMenus() {
        editMenu?.isVisible = !isEdit
        selectMenu?.isVisible = isEdit
        cancelMenu?.isVisible = isEdit
    }

    override fun onBackPressed() {
        // In edit mode Back leaves edit mode and the page stays open.
        if (isEdit) {
            currentInteraction()?.updateItemViewMode(MODE_NORMAL)
            onEditMode(false)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_TAB = "tab"
        private const val MODE_NORMAL = CollectAdapter.NORMAL_MODE
        private const val MODE_SELECT = CollectAdapter.SELECT_MODE

        @JvmStatic
        fun startCollectAct(context: Context) {
            context.startActivity(Intent(context, CollectActivity::class.java))
        }
    }
}
