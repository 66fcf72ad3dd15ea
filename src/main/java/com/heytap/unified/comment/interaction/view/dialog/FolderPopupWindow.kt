/*
 * Shows the photo folder list in a popup that spans the screen width and is half the screen's long
 * side tall. The constructor stores the activity weakly, then setupContent inflates the list and
 * binds a UnifiedPicFolderAdapter holding folders, then setupWindow sizes the window and sets its
 * touch handling. Dismissing resets the activity window's alpha to 1. clearActivity drops the
 * activity reference, after which that reset no longer happens.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.folder.Folder
import com.heytap.unified.comment.interaction.util.ScreenUtil2
import com.heytap.unified.comment.interaction.view.activity.UnifiedPicFolderAdapter
import java.lang.ref.WeakReference

/**
 * 图片的文件夹的PopupWindow
 */
class FolderPopupWindow(context: Activity, var folders: java.util.ArrayList<Folder>) : PopupWindow(context) {

    /**
     * Assigned once in setupContent. Callers can read it but not replace it.
     */
    var folderAdapter: UnifiedPicFolderAdapter? = null
        private set

    private var recyclerView: RecyclerView? = null

    private var activityRef: WeakReference<Activity>? = null

    init {
        // Must be set before setupContent and setupWindow, since both read the activity through
        // this reference.
        activityRef = WeakReference(context)
        setupContent()
        setupWindow()
    }

    private fun setupContent() {
        val contentView = LayoutInflater.from(activityRef?.get()).inflate(R.layout.uc_popuwindow_list, null)
        setContentView(contentView)
        recyclerView = contentView.findViewById(R.id.list)
        recyclerView?.layoutManager = LinearLayoutManager(activityRef?.get())

        val adapter = UnifiedPicFolderAdapter()
        adapter.setData(folders)
        folderAdapter = adapter
        recyclerView?.adapter = adapter
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupWindow() {
        width = ViewGroup.LayoutParams.MATCH_PARENT

        // For example, a long side of 2400 px gives a height of 1200 px.
        height = ScreenUtil2.getScreenLongSide(activityRef?.get()) / 2

        setBackgroundDrawable(ColorDrawable())
        // 设置可触摸弹出框以外区域
        isOutsideTouchable = true
        isFocusable = true
        // The interceptor dismisses the popup on an outside touch, and returning false still
        // passes every event on to the popup's normal handling.
        setTouchInterceptor(View.OnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
            }
            return@OnTouchListener false
        })
    }

    override fun dismiss() {
        super.dismiss()
        // The alpha reset is skipped if the reference was cleared or the activity has been
        // collected.
        activityRef?.get()?.window?.let {
            val attributes = activityRef?.get()?.window?.attributes
            attributes?.alpha = 1.0f
            it.attributes = attributes
        }
    }

    fun clearActivity() {
        activityRef = null
    }
}
