/*
 * Finds the fragments and view models of a film detail screen, starting from any fragment inside
 * it. Most helpers climb the parentFragment chain to the nearest FilmDetailMainFragment,
 * FilmDetailMediaFragment or FilmDetailActionListener. getPlayModel and getDetailViewModel fall
 * back to a tag lookup in the activity's supportFragmentManager when the fragment is not nested.
 * View models come from a ViewModelProvider scoped to the found fragment, so every caller under
 * the same host shares one instance. getSelectedEpisode builds on getDetailViewModel when the
 * item's fragment is not a CommonEpisodeFragment.
 */
@file:JvmName("FilmDetailFragmentsKt")

package com.heytap.longvideo.detail.utils

import adapteritem.ItemContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.heytap.longvideo.detail.castscreen.ui.FilmCastFragment
import com.heytap.longvideo.detail.castscreen.viewmodel.FilmCastViewModel
import com.heytap.longvideo.detail.ui.FilmDetailMainFragment
import com.heytap.longvideo.detail.ui.FilmDetailMediaFragment
import com.heytap.longvideo.detail.ui.adapter.FilmDetailActionListener
import com.heytap.longvideo.detail.ui.fragment.CommonEpisodeFragment
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

/**
 * Tag that getPlayModel and getDetailViewModel look up when the parent walk ends without a
 * FilmDetailMainFragment.
 */
private const val FILM_DETAIL_MAIN_FRAGMENT_TAG = "FilmDetailMainFragment"

/**
 * Returns null in three cases: the fragment has no activity, no fragment has the tag, or the
 * tagged fragment is of another type.
 */
fun getCastFragment(fragment: Fragment): FilmCastFragment? {
    fragment.activity?.supportFragmentManager?.findFragmentByTag("FilmCastFragment")?.apply {
        return if (this is FilmCastFragment) {
            this
        } else null
    }
    return null
}

/**
 * The view model is scoped to the tagged fragment, not to the caller. Unlike getCastFragment, this
 * does not check the found fragment's type.
 */
fun getCastViewModel(fragment: Fragment): FilmCastViewModel? {
    fragment.activity?.supportFragmentManager?.findFragmentByTag("FilmCastFragment")?.apply {
        return ViewModelProvider(this).get(FilmCastViewModel::class.java)
    }
    return null
}

fun getPlayModel(fragment: Fragment): FilmDetailPlayModel? {
    var filmDetailFragment: Fragment? = fragment
    // Walk up the parent chain until the main detail fragment is reached
    while (true) {
        if (filmDetailFragment == null || filmDetailFragment is FilmDetailMainFragment) {
            break
        }
        filmDetailFragment = filmDetailFragment.parentFragment
    }
    // Not nested inside it: look it up in the activity by tag
    if (filmDetailFragment == null) {
        filmDetailFragment = fragment.activity?.supportFragmentManager?.findFragmentByTag(
            FILM_DETAIL_MAIN_FRAGMENT_TAG
        )
    }
    // Scoping to the main fragment gives every child fragment the same FilmDetailPlayModel
    // instance.
    filmDetailFragment?.apply {
        return ViewModelProvider(this).get(FilmDetailPlayModel::class.java)
    }
    return null
}

fun findMediaFragment(fragment: Fragment): FilmDetailMediaFragment? {
    var mediaFragment: Fragment? = fragment
    var target = mediaFragment
    // Stops at the first FilmDetailMediaFragment or at the topmost fragment. There is no
    // activity-level fallback, so a fragment outside a media fragment gets null.
    while (target !is FilmDetailMediaFragment && target?.parentFragment != null) {
        val parent = target.parentFragment
        if (parent != null) {
            target = parent
        }
    }
    if (target != null && target is FilmDetailMediaFragment) {
        mediaFragment = target as FilmDetailMediaFragment
        return mediaFragment
    }
    mediaFragment = null
    return mediaFragment
}

fun getDetailViewModel(fragment: Fragment): FilmDetailViewModel? {
    var filmDetailFragment: Fragment? = fragment
    // Walk up the parent chain until the main detail fragment is reached
    while (true) {
        if (filmDetailFragment == null || filmDetailFragment is FilmDetailMainFragment) {
            break
        }
        filmDetailFragment = filmDetailFragment.parentFragment
    }
    // Not nested inside it: look it up in the activity by tag
    if (filmDetailFragment == null) {
        filmDetailFragment = fragment.activity?.supportFragmentManager?.findFragmentByTag(
            FILM_DETAIL_MAIN_FRAGMENT_TAG
        )
    }
    filmDetailFragment?.apply {
        return ViewModelProvider(this).get(FilmDetailViewModel::class.java)
    }
    return null
}

/**
 * Never returns null. If no ancestor, and not the fragment itself, implements
 * FilmDetailActionListener, the passed fragment is returned.
 */
fun findAdapterHostFragment(fragment: Fragment): Fragment {
    var adapterHostFragment: Fragment? = fragment
    var target = adapterHostFragment
    while (target !is FilmDetailActionListener && target?.parentFragment != null) {
        val parent = target.parentFragment
        if (parent != null) {
            target = parent
        }
    }
    return if (target != null && target is FilmDetailActionListener) {
        adapterHostFragment = target
        adapterHostFragment
    } else fragment
}

fun getSelectedEpisode(itemContext: ItemContext): EpisodeBean.EpisodesBean? {
    val fragment = itemContext.fragment
    if (fragment is CommonEpisodeFragment) {
        return fragment.getCurrentEpisode()
    } else {
        // The FilmDetailViewModel is found through getDetailViewModel, so it works from nested
        // fragments and from the activity's tag lookup alike.
        getDetailViewModel(fragment)?.getPositiveData()?.apply {
            // A null first element, or a missing view model, makes the function return null.
            return (first as SelectEpisodeItemBean?)?.selectItem
        }
    }
    return null
}
