/*
 * Shows the cast of an episode as rows with avatar, name and role. setData replaces persons and
 * stores the theme. onBindViewHolder then fills each row from persons[position], and the theme
 * only decides whether fixed text colors are applied.
 */
package com.heytap.longvideo.detail.widget.dialog.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmCoreListItemSummaryBinding
import com.heytap.longvideo.detail.viewmodel.bean.RoleType
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import java.util.ArrayList

class FilmSummaryDialogAdapter : RecyclerView.Adapter<FilmSummaryDialogAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: FilmCoreListItemSummaryBinding) : RecyclerView.ViewHolder(binding.root)

    private val persons: MutableList<EpisodeBean.PersonsBean> = ArrayList()
    /**
     * Only checked for null during binding; its fields are not read here.
     */
    private var designTheme: DesignThemeRes? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FilmCoreListItemSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val person = persons[position]
        // 设置演员头像
        holder.binding.ivActorImg.setImageUrl(person.headImg)

        // 设置演员名字
        holder.binding.apply {
            tvName.text = person.personName
            // 设置演员饰演角色
            val role = if (!TextUtils.isEmpty(person.roleName)) {
                holder.binding.root.context.getString(R.string.core_full_summary_role, person.roleName)
            } else {
                RoleType.getName(person.roleType)
            }
            tvActName.text = role
            // Without a theme the text colors are not set here, so a row keeps the colors its view
            // already had.
            designTheme?.let {
                tvName.setTextColor(tvName.resources.getColor(R.color.film_blue_text, null))
                tvActName.setTextColor(tvActName.resources.getColor(R.color.film_actor_role_name, null))
            }
        }
    }

    override fun getItemCount(): Int {
        return persons.size
    }

    fun setData(list: List<EpisodeBean.PersonsBean>?, designTheme: DesignThemeRes?) {
        // A null or empty list returns early and keeps the previous persons and theme, so this
        // call cannot clear the list.
        if (ListUtils.isEmpty(list)) {
            return
        }
        this.designTheme = designTheme
        val lastSize = persons.size
        persons.clear()
        notifyItemRangeRemoved(0, lastSize)
        // Copies the elements into persons, so later changes to the caller's list don't reach the
        // rows.
        persons.addAll(list!!)
        notifyItemRangeInserted(0, persons.size)
    }
}
