/*
 * Factory that produces a matching detail view and controller pair.
 */
package app.comment.ui

interface DetailComponents {

    fun createView(): MultiPicDetailView
    fun createController(): MultiPicDetailController
}
