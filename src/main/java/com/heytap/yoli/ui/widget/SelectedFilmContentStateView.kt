/*
 * Switches one inflated state panel between loading, network-error and data-error (retry) views,
 * or hides it. Each show method makes the root layout visible and toggles the loading and failure
 * sub-layouts so that only one of them shows. The two error states share one title, subtitle and
 * button, and differ in their texts, in whether the subtitle shows and in what a click does. The
 * retry action goes to a listener stored by setOnRetryListener, which is looked up only when the
 * button is clicked.
 */
package com.heytap.yoli.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.selectedfilm.databinding.LayoutSelectedFilmDetailStateBinding

class SelectedFilmContentStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * as soon as it is constructed.
     */
    private val binding = LayoutSelectedFilmDetailStateBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Read at click time, so it may be set before or after showRetryState; when it is null, a
     * retry click does nothing.
     */
    private var retryListener: OnClickListener? = null

    /**
     * The subtitle is hidden here and shown again by showRetryState, so the two error states can
     * be shown in either order.
     */
    fun showNetworkErrorState() {
        binding.apply {
            tvSelectedFilmDetailStateTitle.text = ResourceUtils.getString(R.string.error_detail_network_title)
            if (tvSelectedFilmDetailStateSubTitle.visibility != GONE) {
                tvSelectedFilmDetailStateSubTitle.visibility = GONE
            }
            btSelectedFilmDetailStateSetting.text = ResourceUtils.getString(R.string.settings)
            if (selectedFilmDetailStateLoadingLayout.visibility != GONE) {
                selectedFilmDetailStateLoadingLayout.visibility = GONE
            }
            if (selectedFilmDetailStateLoadingFailLayout.visibility != VISIBLE) {
                selectedFilmDetailStateLoadingFailLayout.visibility = VISIBLE
            }
            if (selectedFilmDetailStateRootLayout.visibility != VISIBLE) {
                selectedFilmDetailStateRootLayout.visibility = VISIBLE
            }
            // The button's listener is replaced on every error-state call, so its action always
            // follows the last error state shown; repeat clicks that come too fast are dropped by
            // ClickUtils.isClickTooFast.
            btSelectedFilmDetailStateSetting.setOnClickListener(OnClickListener { if (ClickUtils.isClickTooFast()) return@OnClickListener; NetworkUtils.openNetworkSetting() })
        }
    }

    /**
     * Only the root is hidden; the inner loading and failure visibility is kept as it was, and the
     * next show call overwrites it.
     */
    fun hideRootLayout() {
        binding.apply {
            if (selectedFilmDetailStateRootLayout.visibility != GONE) {
                selectedFilmDetailStateRootLayout.visibility = GONE
            }
        }
    }

    fun showRetryState() {
        binding.apply {
        tvSelectedFilmDetailStateTitle.text = ResourceUtils.getString(R.string.error_detail_data_title)
            if (tvSelectedFilmDetailStateSubTitle.visibility != VISIBLE) {
                tvSelectedFilmDetailStateSubTitle.visibility = VISIBLE
            }
        btSelectedFilmDetailStateSetting.text = ResourceUtils.getString(R.string.retry)
            if (selectedFilmDetailStateRootLayout.visibility != VISIBLE) {
                selectedFilmDetailStateRootLayout.visibility = VISIBLE
            }
            if (selectedFilmDetailStateLoadingLayout.visibility != GONE) {
                selectedFilmDetailStateLoadingLayout.visibility = GONE
            }
            if (selectedFilmDetailStateLoadingFailLayout.visibility != VISIBLE) {
                selectedFilmDetailStateLoadingFailLayout.visibility = VISIBLE
            }
        // Passes the clicked button view to the retry listener as its argument.
        btSelectedFilmDetailStateSetting.setOnClickListener(OnClickListener { if (ClickUtils.isClickTooFast()) return@OnClickListener; retryListener?.onClick(it) })
        }
    }

    /**
     * Leaves the texts and the button listener untouched; they matter again only once an error
     * state is shown.
     */
    fun showLoading() {
        binding.apply {
            if (selectedFilmDetailStateLoadingLayout.visibility != VISIBLE) {
                selectedFilmDetailStateLoadingLayout.visibility = VISIBLE
            }
            if (selectedFilmDetailStateLoadingFailLayout.visibility != GONE) {
                selectedFilmDetailStateLoadingFailLayout.visibility = GONE
            }
            if (selectedFilmDetailStateRootLayout.visibility != VISIBLE) {
                selectedFilmDetailStateRootLayout.visibility = VISIBLE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun setOnRetryListener(listener: OnClickListener?) {
        retryListener = listener
    }
}
