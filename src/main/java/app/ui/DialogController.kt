/*
 * Declares the dialog support a page must provide: a fragment manager, a title, showing and
 * dismissing an AlertDialog, and checking or requesting login. Each method takes a nullable
 * activity.
 */
package app.ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** 与页面弹窗相关的操作 */
interface DialogController {

    fun findFragmentManager(activity: FragmentActivity?): FragmentManager?

    fun getDialogTitle(activity: FragmentActivity?): String?

    fun showDialog(activity: FragmentActivity?, dialog: AlertDialog)

    fun dismissDialog(activity: FragmentActivity?)

    fun checkLogin(activity: FragmentActivity?): Any?

    fun requestLogin(activity: FragmentActivity?): Any?

}
