/*
 * Declares how JS interfaces are handed to a comment web view. onRegisterJSAPI accepts any object
 * under a tag that defaults to "otherApi". onCallBack and onStartInjectJSAPI are optional
 * overrides that do nothing by default.
 */
package com.heytap.unified.comment.base.common.jsapi

import com.heytap.unified.comment.base.common.ui.webview.IUnifiedCommentWebView

interface IUnifiedJSAPIEntry {
  fun onStartRegisterJSAPI(unifiedCommentWebView: IUnifiedCommentWebView)

  fun onRegisterJSAPI(jsInterface: Any, tag: String = "otherApi")

  fun onRegisterUnifiedJSAPI(jsInterface: IUnifiedJSInterface)

  fun onCallBack(callbackId: String, jsonParam: String) {}

  fun onStartInjectJSAPI() {}
}
