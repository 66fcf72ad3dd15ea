/*
 * Places a pooled template ad into a list row and takes it out again as the row's view enters and
 * leaves the window. The item inflates a layout holding an ad container. On window attach it reads
 * the row's entity and asks MobTemplateAdPool to render the ad, keyed by scene, request id and ad
 * id, into that container. On window detach it hands the same key and container back to the pool.
 * Render callbacks patch a text flag on success, hide the container on failure (debug builds show
 * the reason instead), and on close drop both the row and the pooled ad. Entities lacking scene or
 * requestId are only logged.
 */
package com.heytap.yoli.shortvideohome.view

import adapteritem.AdapterItem
import adapteritem.InflatedView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.ad.mobad.raw.MobAdRenderListener
import com.heytap.common.ad.mobad.raw.MobTemplateAdPool
import com.heytap.common.ad.utils.patchMobAdTextFlag
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.UnifiedMobRawAdEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.shortvideohome.databinding.YoliMainMobRawAdItemBinding

class MobRawAdItem : AdapterItem<UnifiedMobRawAdEntity, MobRawAdItem.MobRawAdItemViewHolder>() {

    /**
     * The binding is inflated with attachToParent false because the list adds the row view itself.
     */
    override fun inflate(parent: ViewGroup): InflatedView =
            InflatedView(YoliMainMobRawAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemViewHolderClass(): Class<out MobRawAdItemViewHolder> = MobRawAdItemViewHolder::class.java

    /**
     * Holds the ad container binding and bridges it to the pool; it is driven from the item's
     * window attach and detach callbacks below.
     */
    class MobRawAdItemViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedAdTransparentEntity, MobRawAdItemViewHolder>): AbsMultiItemTypeAdapter.ViewHolder(root, adapter) {
        private val logTag = "MobRawAdItem"
        /**
         * The binding comes from the inflated root, so it is the type produced by inflate above.
         */
        override val binding = getBinding<YoliMainMobRawAdItemBinding>()

        /**
         * Does nothing outside debug builds, so it adds no cost in release.
         */
        private fun logChildViewsWhenDebug() {
            if (BuildFlags.isDebug) {
                // Posting delays the walk until after the pending layout pass, so the logged
                // widths and heights are the measured sizes of the views the pool added.
                binding.adContainer.post {
                    binding.adContainer.allViews.forEach {
                        // allViews also yields the container itself; return@forEach skips only
                        // that element and the walk goes on to its children.
                        if (it == binding.adContainer) {
                            if (BuildFlags.isDebug) {
                                YoliLog.logD(logTag, "is self return,${binding.adContainer.childCount}")
                            }
                            return@forEach
                        }
                        if (BuildFlags.isDebug) {
                            YoliLog.logD(logTag, "${it.width},${it.height}->${it}")
                        }
                    }
                }
            }
        }

        /**
         * Called on each window attach, so the same ad may be attached many times as the row
         * scrolls in and out of view.
         */
        fun attachAd(info: UnifiedMobRawAdEntity, position: Int) {
            val logTag = this.logTag
            if (BuildFlags.isDebug) {
                YoliLog.logD(logTag, "$position attachAd ${info.scene} ${info.adId}")
            }
            val scene = info.scene
            val requestId = info.requestId
            // Both values are part of the pool key, so without either one nothing can be attached.
            if (scene != null && requestId != null) {
                // The listing is posted, so it runs after the pool attach below has added its
                // views.
                logChildViewsWhenDebug()
                MobTemplateAdPool.attachAd(scene, requestId, info.adId, binding.adContainer, position,
                        object : MobAdRenderListener {
                            override fun onAdClosed() {
                                // Removes the row at the holder's current position, so rows moved
                                // since attach do not shift which row is removed.
                                val currentPosition = bindingAdapterPosition
                                // bindingAdapterPosition is negative (NO_POSITION) once the holder
                                // is no longer bound to a row; the delete is skipped then.
                                if (currentPosition >= 0) {
                                    adapter.deleteItem(currentPosition)
                                }
                                // The pooled ad is removed even when no row was deleted.
                                MobTemplateAdPool.removeAd(scene, requestId, info.adId)
                            }

                            override fun onAdRenderSucceed() {
                                if (BuildFlags.isDebug) {
                                    // position is the value captured at attach time and may no
                                    // longer match the row after items have moved.
                                    YoliLog.logD(logTag, "$position onAdRenderSucceed")
                                }
                                // The ad id is passed so the patched text can be tied to this ad.
                                binding.adContainer.patchMobAdTextFlag(info.adId)
                            }

                            override fun onAdRenderFailed(reason: String) {
                                if (BuildFlags.isDebug) {
                                    YoliLog.logD(logTag, "$position onAdRenderFailed")
                                }
                                // Debug builds keep the failed container visible and show the reason
                                if (BuildFlags.isDebug) {
                                    binding.adContainer.visibility = View.VISIBLE
                                    binding.adContainer.patchMobAdTextFlag(info.adId + reason)
                                } else {
                                    // Release builds collapse the row's container so the failed ad
                                    // takes no space.
                                    binding.adContainer.visibility = View.GONE
                                }
                            }
                        })
                // Returning here keeps the error log below for invalid keys only.
                return
            }
            // This is logged at error level in every build, unlike the debug-only messages.
            YoliLog.logE("MobRawAdItem", "scene or requestId invalid, $scene,$requestId")
        }

        /**
         * The caller passes the holder's own ad container, so the pool releases the same view it
         * rendered into.
         */
        fun detachAd(info: UnifiedMobRawAdEntity, position: Int, container: ViewGroup) {
            val logTag = this.logTag
            if (BuildFlags.isDebug) {
                YoliLog.logD(logTag, "$position detachAd ${info.scene} ${info.adId}")
            }
            val scene = info.scene
            val requestId = info.requestId
            if (scene != null && requestId != null) {
                // The key must match the one used in attachAd for the pool to find the ad.
                MobTemplateAdPool.detachAd(
                    scene,
                    requestId,
                    info.adId,
                    container
                )
                return
            }
            YoliLog.logE("MobRawAdItem", "scene or requestId invalid2, $scene,$requestId")
        }
    }

    override fun onViewAttachedToWindow(holder: MobRawAdItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The position is read when the view attaches, so it reflects the row's current place in
        // the adapter.
        val position = holder.bindingAdapterPosition
        // A null entity for this position skips the attach entirely.
        val info = getInfo(position) ?: return
        holder.attachAd(info, position)
    }

    override fun onViewDetachedToWindow(holder: MobRawAdItemViewHolder) {
        super.onViewDetachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        // As with attach, no entity for the position means nothing is detached.
        val info = getInfo(position) ?: return
        val binding = holder.getBinding<YoliMainMobRawAdItemBinding>()
        holder.detachAd(info, position, binding.adContainer)
    }
}
