/*
 * Bridges a WebView's page callbacks to the hosting fragment. JavaScript alert, confirm, prompt
 * and before-unload requests become modal dialogs, file-chooser requests become chooser
 * activities, and progress, icon and title updates are passed straight through. Every dialog
 * handler builds its dialog from the WebView's context and then hands it to
 * showWithCancelOnDestroy, which ties the pending JsResult to the fragment's lifecycle. The file
 * choosers launch an activity for result through the fragment and answer the page's callback from
 * the result lambda, dropping any Uri that Utils.isInPrivateDir reports. Console messages are
 * routed to the manager's console messager.
 */
package com.heytap.webview.extension.fragment

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.garberex.appcompat.edittext.COUIEditText
import com.heytap.webview.extension.R
import com.heytap.webview.extension.MelvoMexManager
import com.heytap.webview.extension.utils.ChooserIntentUtil
import com.heytap.webview.extension.utils.Utils

/**
 * Wrapper of WebChromeClient
 */
open class WebChromeClient(var fragment: MelvoMexFragment) : android.webkit.WebChromeClient() {

    /**
     * The observer is removed on dismiss so that observers do not pile up on the fragment across
     * dialogs. It also keeps a later destroy from cancelling a result that a button or cancel
     * listener has already answered. The observer is registered before show() so there is no
     * window in which the dialog is visible but unwatched.
     */
    private fun showWithCancelOnDestroy(dialog: AppCompatDialog, result: JsResult) {
        // Cancels the pending JS result if the fragment is destroyed while the dialog is shown
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                result.cancel()
            }
        }
        fragment.addLifecycleObserver(observer)
        dialog.setOnDismissListener {
            fragment.removeLifecycleObserver(observer)
        }
        dialog.show()
    }

    /**
     * Returning true tells the WebView that this client handles the alert, so the page's script
     * waits until the result is answered. Both the button and a cancel, such as the back key, call
     * confirm, because an alert has only one outcome.
     */
    override fun onJsAlert(
        webView: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        val builder = COUIAlertDialogBuilder(webView.context)
            .setTitle(R.string.melvomex_tips)
            .setMessage(message)
            .setPositiveButton(2131886122) { dialog, _ ->
                result.confirm()
                dialog.dismiss()
            }.setOnCancelListener {
                result.confirm()
            }
        val dialog = builder.create()
        showWithCancelOnDestroy(dialog, result)
        return true
    }

    /**
     * Only the positive button calls confirm, which lets the navigation go ahead. The negative
     * button, a cancel of the dialog or the fragment's destruction all call cancel, which keeps
     * the current page.
     */
    override fun onJsBeforeUnload(
        webView: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        val builder = COUIAlertDialogBuilder(webView.context)
            .setTitle(R.string.melvomex_are_you_sure_you_want_to_leave_this_page)
            .setMessage(message)
            .setPositiveButton(2131886122) { dialog, _ ->
                result.confirm()
                dialog.dismiss()
            }.setNegativeButton(2131886121) { dialogInterface, _ ->
                result.cancel()
                dialogInterface.dismiss()
            }.setOnCancelListener {
                result.cancel()
            }
        val dialog = builder.create()
        showWithCancelOnDestroy(dialog, result)
        return true
    }

    /**
     * In the page's confirm(), the positive button yields true. The negative button, a dialog
     * cancel or the fragment's destruction all yield false.
     */
    override fun onJsConfirm(
        webView: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        val builder = COUIAlertDialogBuilder(webView.context)
            .setTitle(R.string.melvomex_confirm_text)
            .setMessage(message)
            .setPositiveButton(2131886122) { dialog, _ ->
                result.confirm()
                dialog.dismiss()
            }.setNegativeButton(2131886121) { dialogInterface, _ ->
                result.cancel()
                dialogInterface.dismiss()
            }.setOnCancelListener {
                result.cancel()
            }
        val dialog = builder.create()
        showWithCancelOnDestroy(dialog, result)
        return true
    }

    override fun onJsPrompt(
        webView: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        // The inflated field is read only when the positive button is pressed. Nothing is read on
        // cancel.
        val view = View.inflate(webView.context, R.layout.melvomex_dialog_jsprompt_edittext, null)
        val editText = view.findViewById<COUIEditText>(R.id.jsprompt_edittext)
        // defaultValue is shown as a hint, not as text, so the field starts empty.
        editText.hint = defaultValue
        val builder = COUIAlertDialogBuilder(webView.context)
            .setTitle(R.string.melvomex_jsprompt_title)
            .setMessage(message)
            .setView(view)
            .setPositiveButton(2131886122) { dialog, _ ->
                val text = editText.text.toString()
                // Empty input falls back to the default. For example, with defaultValue "abc" and
                // nothing typed, the page receives "abc"; typing "x" sends "x".
                result.confirm(if (!TextUtils.isEmpty(text)) text else defaultValue)
                dialog.dismiss()
            }.setNegativeButton(2131886121) { dialogInterface, _ ->
                result.cancel()
                dialogInterface.dismiss()
            }.setOnCancelListener {
                result.cancel()
            }

        val dialog = builder.create()
        showWithCancelOnDestroy(dialog, result)
        return true
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // With no attached activity nothing is launched and filePathCallback is answered with null.
        if (fragment.activity == null) {
            filePathCallback.onReceiveValue(null)
            return true
        }
        fragment.activity?.let { activity ->
            val i = fileChooserParams.createIntent().apply {
                // Multiple selection is requested only for MODE_OPEN_MULTIPLE; every other mode
                // asks for a single item.
                putExtra(
                    Intent.EXTRA_ALLOW_MULTIPLE,
                    fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE
                )
            }

            val intent = Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, i)
            }
            // Adds capture intents as extra chooser entries. The returned imageUri, when present,
            // is a Uri reserved for a capture, and each branch below deletes it unless it is part
            // of the delivered result.
            val intentInfo = ChooserIntentUtil.createCaptureIntent(
                activity,
                fileChooserParams.acceptTypes,
                fileChooserParams.isCaptureEnabled
            )
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentInfo.intents)
            // Each branch of this lambda ends in exactly one onReceiveValue call. A null value
            // means nothing was selected.
            fragment.startActivityForResult(
                intent,
                65505
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    var results: Array<Uri>? = null

                    //Check that the response is a good one
                    val dataUri = data?.data
                    // Single-Uri result: the reserved capture Uri is deleted when the user picked
                    // something else. A private Uri is answered with null instead of being
                    // delivered.
                    if (dataUri != null) {
                        intentInfo.imageUri?.let {
                            if (it != dataUri) activity.contentResolver.delete(it, null, null)
                        }
                        if (Utils.isInPrivateDir(activity, dataUri)) {
                            filePathCallback.onReceiveValue(null)
                        } else {
                            results = arrayOf(dataUri)
                            filePathCallback.onReceiveValue(results)
                        }
                    }

                    if (dataUri == null) {
                        // Multi-select result from clipData: private items are filtered out one by
                        // one. For example, three items with one private deliver two Uris. If
                        // every item is filtered out, an empty array is delivered, not null.
                        val clipData = data?.clipData
                        if (clipData != null) {
                            val uriList: ArrayList<Uri> = ArrayList()
                            val count = clipData.itemCount
                            for (i in 0 until count) {
                                //Filter out Uris in the private directory
                                if (!Utils.isInPrivateDir(activity, clipData.getItemAt(i).uri)) {
                                    uriList.add(clipData.getItemAt(i).uri)
                                }
                            }
                            intentInfo.imageUri?.let {
                                if (it !in uriList) activity.contentResolver.delete(it, null, null)
                            }
                            results = uriList.toTypedArray()
                            filePathCallback.onReceiveValue(results)
                        } else {
                            //data == null && clipData == null
                            val captureImageUri = intentInfo.imageUri
                            if (captureImageUri == null) {
                                filePathCallback.onReceiveValue(null)
                            } else {
                                if (ChooserIntentUtil.isImageUriValid(activity, captureImageUri)) {
                                    //Filter out Uris in the private directory
                                    if (Utils.isInPrivateDir(activity, captureImageUri)) {
                                        filePathCallback.onReceiveValue(null)
                                    } else {
                                        results = arrayOf(captureImageUri)
                                        filePathCallback.onReceiveValue(results)
                                    }
                                } else {
                                    filePathCallback.onReceiveValue(null)
                                }
                            }
                        }
                    }
                } else {
                    // On a cancelled or failed result, the reserved capture Uri is deleted and the
                    // page receives null.
                    val captureImageUri = intentInfo.imageUri
                    captureImageUri?.let {
                        activity.contentResolver.delete(captureImageUri, null, null)
                    }
                    filePathCallback.onReceiveValue(null)
                }
            }
        }
        return true
    }

    @Deprecated("deprecated for API 19")
    @Keep
    // The build's android-all holds WebChromeClient's hidden openFileChooser, so this overrides it.
    override fun openFileChooser(uploadFile: ValueCallback<Uri?>, acceptType: String, capture: String) {
        // Single-file path: builds a GET_CONTENT chooser of openable items filtered by acceptType.
        // It answers uploadFile with the chosen Uri, or with null on a non-OK result or a private
        // Uri.
        fragment.activity?.let { activity ->
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = acceptType
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            val chooserIntent =
                Intent.createChooser(intent, fragment.getString(R.string.melvomex_file_chooser))
            fragment.startActivityForResult(
                chooserIntent,
                65505
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    //Filter out Uris in the private directory
                    if (Utils.isInPrivateDir(activity, data?.data)) {
                        uploadFile.onReceiveValue(null)
                    } else {
                        uploadFile.onReceiveValue(data?.data)
                    }
                } else {
                    uploadFile.onReceiveValue(null)
                }
            }
        }
    }

    @CallSuper
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        MelvoMexManager.getConsoleMessager().output(consoleMessage)
        return false
    }

    /**
     * Progress values from the WebView go to the fragment unchanged.
     */
    override fun onProgressChanged(webView: WebView, newProgress: Int) {
        fragment.onProgressChanged(newProgress)
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        // The icon may be null and is forwarded as is.
        fragment.onReceivedIcon(icon)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        // The title may be null and is forwarded as is.
        fragment.onReceivedTitle(title)
    }

}
