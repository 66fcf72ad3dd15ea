/*
 * Plays a one-time expand entrance for the film card posters around the fragment's current start
 * index. initExpandAni looks up to five poster views in the RecyclerView. Through prepareView it
 * tags each neighbour with a start and a target transform. It then builds a 0-to-1 ValueAnimator
 * whose updates grow the centre poster and blend the neighbours between those tags. startExpandAni
 * runs that animator, so initExpandAni must be called first. ViewPager swiping may be switched off
 * during setup and is switched back on when the animator ends or is cancelled.
 */
package com.heytap.yoli.ui.transformer

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.log4.YoliLog
import com.heytap.yoli.ui.fragment.SelectedFilmCardFragment

/**
 * 精选影视EXPAND动画的辅助类
 */
class ExpandAnimHelper(private val fragment: SelectedFilmCardFragment?, private val viewPager: ViewPager2?, private val recyclerView: RecyclerView?, private val transformer: SelectedFilmCardTransformer?) {

    companion object {
        private const val TAG = "ExpandAnimHelper"
        private const val DEBUG = false
        private const val MIN_SCALE = 0.8f
        private const val MAX_SCALE = 1.0f
        private const val ANIM_DURATION = 600L

        const val DEFAULT_DELAY = 2000L
    }

    /**
     * Built by initExpandAni and started by startExpandAni; stays null until the first
     * initExpandAni call.
     */
    private var expandAnimator: ValueAnimator? = null
    /**
     * Reset to false by initExpandAni and set to true once the animator ends or is cancelled.
     */
    private var animating: Boolean = false
    /**
     * Easing applied to the animator's fraction; its y control points 0 and 1 keep the eased
     * progress within 0 to 1.
     */
    private val interpolator: PathInterpolator =
            PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f)

    /**
     * 初始化展开动画
     */
    fun initExpandAni() {

        animating = false

        // Falls back to 0 without a fragment; findViewHolderForAdapterPosition returns null for
        // positions with no laid-out holder, so missing neighbours are skipped below.
        val currentStartIndex = fragment?.getCurrentStartIndex() ?: 0

        //渐进入动画
        var view2 = recyclerView?.findViewHolderForAdapterPosition(currentStartIndex - 2)?.itemView?.findViewById<View>(R.id.card_poster_image)
        // Swiping is blocked only when the poster two places before the start index exists; the
        // end or cancel listener turns it back on.
        if (view2 != null){
            viewPager?.setUserInputEnabled(false)
        }
        YoliLog.debug(TAG, "initExpandAni.mRecyclerView:" + recyclerView + " view2:" + view2)
        var view1 = recyclerView?.findViewHolderForAdapterPosition(currentStartIndex - 1)?.itemView?.findViewById<View>(R.id.card_poster_image)
        var view = recyclerView?.findViewHolderForAdapterPosition(currentStartIndex)?.itemView?.findViewById<View>(R.id.card_poster_image)
        var view3 = recyclerView?.findViewHolderForAdapterPosition(currentStartIndex + 1)?.itemView?.findViewById<View>(R.id.card_poster_image)
        var view4 = recyclerView?.findViewHolderForAdapterPosition(currentStartIndex + 2)?.itemView?.findViewById<View>(R.id.card_poster_image)

        // Neighbours are hidden and tagged before any frame runs, because prepareView records
        // their current transform as the target.
        view2?.let {
            prepareView(it, -2f)
        }
        view1?.let {
            prepareView(it, -1f)
        }
        // The centre poster gets no tags: it is shown at 0.8 scale and grown directly in the
        // update listener.
        view?.let {
            it.setScaleX(0.8f)
            it.setScaleY(0.8f)

            it.visibility = View.VISIBLE
        }
        view3?.let {
            prepareView(it, 1f)
        }
        view4?.let {
            prepareView(it, 2f)
        }

        // The evaluator returns the eased fraction itself, so animatedValue is the progress from 0
        // to 1 whatever the start and end values are.
        val valueAnimator: ValueAnimator = ValueAnimator.ofObject(TypeEvaluator<Float?> { fraction, startValue, endValue ->
            fraction
        }, *arrayOf<Any?>(0.0f, 1.0f))
        valueAnimator.setInterpolator(interpolator)
        valueAnimator.setDuration(ANIM_DURATION)
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            val view2local = view2
            val view1local = view1
            val viewlocal = view
            val view3local = view3
            val view4local = view4
            var progress: Float
            // A frame whose value is not a Float is skipped.
            progress = (animation.animatedValue as? Float) ?: return@addUpdateListener
            if (viewlocal != null) {
                // Scale runs from 0.8 to 1.0; for example, progress 0.5 gives 0.8 + 0.5 × 0.2 =
                // 0.9.
                viewlocal.scaleX = 0.8f + progress * (MAX_SCALE - MIN_SCALE)
                viewlocal.scaleY = 0.8f + progress * (MAX_SCALE - MIN_SCALE)
            }

            if (view2local != null) {
                applyAnimParam(view2local, progress)
            }

            if (view1local != null) {
                applyAnimParam(view1local, progress)
            }


            if (view3local != null) {
                applyAnimParam(view3local, progress)
            }

            if (view4local != null) {
                applyAnimParam(view4local, progress)
            }


        }
        // Cancel and end are handled by two separate listeners. Both mark the run finished and
        // restore swiping.
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationCancel(notification: Animator) {
                animating = true
                viewPager?.setUserInputEnabled(true)
            }

            override fun onAnimationEnd(notification: Animator) {
            }

            override fun onAnimationRepeat(notification: Animator){

            }

            override fun onAnimationStart(notification: Animator){

            }

        }
        valueAnimator.addListener(listener)
        val listener1 = object : Animator.AnimatorListener {

            override fun onAnimationEnd(notification: Animator) {
                animating = true
                viewPager?.setUserInputEnabled(true)
            }

            override fun onAnimationCancel(notification: Animator){

            }

            override fun onAnimationRepeat(notification: Animator){

            }

            override fun onAnimationStart(notification: Animator){

            }

        }
        valueAnimator.addListener(listener1)
        // Each call replaces the stored animator with a newly built one.
        expandAnimator = valueAnimator
}


    /**
     * 开始动画，delayTime 仅用于日志
     */
    fun startExpandAni(delayTime: Long = DEFAULT_DELAY){
        // delayTime only appears in this log; the animator starts at once.
        YoliLog.debug(TAG, "startExpandAni.delayTime:" + delayTime)
        // Does nothing until initExpandAni has stored an animator.
        expandAnimator?.start()
}

    /**
     * Blends the start and target tags from prepareView linearly: a start translationY of 100, a
     * target of 0 and a progress of 0.25 give 75. If either tag is missing, every field is 0,
     * including scale, and alpha keeps its default of 1.
     */
    private fun interpolateParam(view: View, progress: Float): ExpandAnimParam {
        val startAnimParam = view.getTag(R.id.anim_tag_init) as? ExpandAnimParam
        val endAnimParam = view.getTag(R.id.anim_tag_target) as? ExpandAnimParam

        val translationX: Float
        val translationY: Float
        val scale: Float
        val rotation: Float
        if (startAnimParam != null && endAnimParam != null) {
            translationX = startAnimParam.translationX + (endAnimParam.translationX - startAnimParam.translationX) * progress
            translationY = startAnimParam.translationY + (endAnimParam.translationY - startAnimParam.translationY) * progress
            scale = startAnimParam.scale + (endAnimParam.scale - startAnimParam.scale) * progress
            rotation = startAnimParam.rotationAngle + (endAnimParam.rotationAngle - startAnimParam.rotationAngle) * progress
        } else {
            translationX = 0.0f
            translationY = 0.0f
            scale = 0.0f
            rotation = 0.0f
        }
        return ExpandAnimParam(translationX, translationY, scale, rotation)
    }

    /**
     * Shows the view on every frame, which undoes the hiding done in prepareView, then copies the
     * blended transform and alpha onto it.
     */
    private fun applyAnimParam(view: View, progress: Float) {
        view.visibility = View.VISIBLE
        val animParam = interpolateParam(view, progress)
        view.translationX = animParam.translationX
        view.translationY = animParam.translationY
        view.scaleX = animParam.scale
        view.scaleY = animParam.scale
        view.rotation = animParam.rotationAngle
        view.alpha = animParam.alphaValue
    }

    /**
     * offset is the neighbour's distance from the centre card, from -2 to 2. The transformer's
     * computeOffset turns it into the starting vertical shift, or 0 if there is no transformer.
     * The film name is tagged only for the log below.
     */
    fun prepareView(view: View, offset: Float) {
        view.visibility = View.INVISIBLE
        val startAnimParam = ExpandAnimParam(0.0f, transformer?.computeOffset(offset) ?: 0.0f, 0.8f, 0.0f, 1.0f)
        // The transform already on the view becomes the end state.
        val endAnimParam = ExpandAnimParam(view.translationX, view.translationY, view.scaleX, view.rotation, view.translationY)
        val view1 = view.findViewById<TextView>(R.id.tv_film_name)
        view.setTag(R.id.anim_tag_string, view1?.text)
        view.setTag(R.id.anim_tag_init, startAnimParam)
        view.setTag(R.id.anim_tag_target, endAnimParam)
        YoliLog.debug(TAG, "anim_name:" + view.getTag(R.id.anim_tag_string) + " startAnimParam:#" + startAnimParam + " endAnimParam:" + endAnimParam)
    }

    /**
     * 动画是否已结束或已取消
     */
    fun isAnimating(): Boolean {
        // True only after the animator has ended or been cancelled since the last initExpandAni.
        return animating
    }
}
