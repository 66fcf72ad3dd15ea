/*
 * End-of-playback panel for a long video. It inflates its layout, shows the video's cover, title
 * and recommendation text, and offers a replay button. bindVideo fills these views, attaches the
 * current replayOnClickListener to the button and makes the panel visible. Set the listener before
 * calling bindVideo: a later assignment reaches the button only on the next bind. show and hide
 * switch between VISIBLE and GONE.
 */
package com.heytap.yoli.shortvideohome.mainlist.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.shortvideohome.R

class FilmPassageCompleteView(context: Context) : ConstraintLayout(context) {

    private var coverView: DrawableView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var replayButton: TextView? = null

    /**
     * Read only when bindVideo runs; a null value removes any earlier click handler from the
     * button.
     */
    var replayOnClickListener: OnClickListener? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        View.inflate(context, R.layout.yolilong_complete_layout, this)
        coverView = findViewById(R.id.yolilong_cover)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        replayButton = findViewById(R.id.replay_button)
        setBackgroundColor(resources.getColor(R.color.passage_completed_bg))
    }

    fun bindVideo(videoInfo: UnifiedLongVideoEntity) {
        val videoEntity = videoInfo.longVideo
        coverView?.setImageUrl(videoEntity.horizontalIcon)
        titleView?.text = videoEntity.title
        subtitleView?.text = videoEntity.recommendInfo
        bindReplayClick()
        show()
    }

    private fun bindReplayClick() {
        replayButton?.setOnClickListener(
            replayOnClickListener
        )
    }

    fun isShowing(): Boolean = visibility == View.VISIBLE

    fun hide() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }
}
