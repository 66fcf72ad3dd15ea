/*
 * Returns a fixed CommentResponse built around one sample owner and one comment data bean. A new
 * object is created on every call.
 */
package com.heytap.unified.comment.inner.android_impl.mvc.model

import com.heytap.unified.comment.android.response.CommentResponse

class MockCommentResponseBuilder {

	fun buildCommentResponse(map: Map<String, Any>): CommentResponse {
		val owner = CommentResponse.Owner("owner1", "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/" +
				"u=1959779733,683430928&fm=26&gp=0.jpg")
		val dataBean = CommentResponse.DataBean(
				"c0",
				owner,
				"docId",
				"a new comment",
				arrayOf(""),
				1604630115,
				1604630115,
				"111"
		)
		return CommentResponse(0, "", dataBean)
	}
}
