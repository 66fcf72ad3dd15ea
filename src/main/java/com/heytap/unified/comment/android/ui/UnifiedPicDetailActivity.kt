/*
 * Shows one picture full screen, animated in as a shared element from a view the caller tapped.
 * Callers launch it through start or startForResult, which put the URL in the intent; result mode
 * also shows a bottom bar with back and confirm. onCreate postpones the enter transition and loads
 * the image through the factory's image loader. Whether the load succeeds or fails, a one-shot
 * pre-draw listener then resumes the transition, so the animation starts only when the image is
 * about to be drawn. Tapping the image or back plays the reverse transition; confirm sets
 * RESULT_OK and finishes.
 */
package com.heytap.unified.comment.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.heytap.unified.comment.base.common.imageloader.IImageLoader
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.ui.NiceImageView

class UnifiedPicDetailActivity : FragmentActivity() {

    private var imageView: NiceImageView? = null
    private var resultBar: RelativeLayout? = null
    private var backView: TextView? = null
    private var confirmView: TextView? = null
    private var picUrl: String? = null

    companion object {
        const val EXTRA_PIC_URL = "pic_url"
        const val EXTRA_PIC_FOR_RESULT = "pic_for_result"

        /**
         * Pairs the given view with the transition name from the string resource. If launching
         * with these options throws IllegalArgumentException, it falls back to a plain launch with
         * no shared-element animation.
         */
        fun start(activity: Activity, view: View, imageUrl: String) {
            val optionsCompat: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, view, activity.getString(R.string.unified_comment_transition_pic)
            )
            val intent = Intent(activity, UnifiedPicDetailActivity::class.java)
            intent.putExtra(EXTRA_PIC_URL, imageUrl)
            try {
                ContextCompat.startActivity(activity, intent, optionsCompat.toBundle())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                activity.startActivity(intent)
            }
        }

        /**
         * Same as start, but also sets EXTRA_PIC_FOR_RESULT to true, which makes onCreate show the
         * bottom bar. The caller gets RESULT_OK only when the confirm view is tapped.
         */
        fun startForResult(activity: Activity, view: View, imageUrl: String, requestCode: Int) {
            val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, view, activity.getString(R.string.unified_comment_transition_pic)
            )
            val intent = Intent(activity, UnifiedPicDetailActivity::class.java)
            intent.putExtra(EXTRA_PIC_URL, imageUrl)
            intent.putExtra(EXTRA_PIC_FOR_RESULT, true)
            try {
                ActivityCompat.startActivityForResult(activity, intent, requestCode, optionsCompat.toBundle())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the layout is set and the image is loaded, so the shared-element animation
        // waits until awaitPreDraw resumes it.
        supportPostponeEnterTransition()
        setContentView(R.layout.unified_comment_activity_pic_detail)

        imageView = findViewById(R.id.unified_comment_pic_detail_image_view)
        resultBar = findViewById(R.id.unified_comment_pic_detail_result_bottom_bar)
        backView = findViewById(R.id.unified_comment_pic_detail_back_tv)
        confirmView = findViewById(R.id.unified_comment_pic_detail_confirm_tv)

        val forResult = intent.getBooleanExtra(EXTRA_PIC_FOR_RESULT, false)
        // The extra defaults to false, so screens opened through start() hide the bar.
        resultBar?.visibility = if (forResult) View.VISIBLE else View.GONE
        backView?.setOnClickListener {
            supportFinishAfterTransition()
        }
        confirmView?.setOnClickListener {
            // Uses finish() rather than supportFinishAfterTransition(), so confirming closes
            // without the reverse shared-element animation.
            setResult(RESULT_OK)
            finish()
        }

        picUrl = intent.getStringExtra(EXTRA_PIC_URL)
        if (picUrl != null) {
            val imageLoader = UnifiedImplementsFactory.imageLoader
            // Both callbacks resume the transition, so a failed load still lets the screen animate
            // in instead of staying postponed.
            imageLoader.loadImage(
                picUrl!!, imageView as ImageView, null,
                object : IImageLoader.OnLoadListener {
                    override fun onLoadSuccess() {
                        awaitPreDraw(imageView!!)
                    }

                    override fun onLoadFailed() {
                        awaitPreDraw(imageView!!)
                    }
                }
            )
        }
        imageView?.setOnClickListener {
            supportFinishAfterTransition()
        }
    }

    // Resumes the postponed enter transition once the image is about to be drawn
    private fun awaitPreDraw(imageView: ImageView) {
        val treeObserver = imageView.viewTreeObserver
        treeObserver.addOnPreDrawListener(PreDrawListener(imageView, this))
    }

    /**
     * Removes itself on its first call, so the transition is resumed once per registration.
     * Returning true lets that frame draw.
     */
    class PreDrawListener(
        private val imageView: ImageView,
        private val activity: UnifiedPicDetailActivity
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            imageView.viewTreeObserver.removeOnPreDrawListener(this)
            activity.supportStartPostponedEnterTransition()
            return true
        }
    }
}
