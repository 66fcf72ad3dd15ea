package com.letv.android.sdk.bean

/**
 * Reply of the link-shell request: the nodes that serve the video, each with its location.
 */
data class VideoBean(var nodelist: List<Node?> = emptyList()) {

    data class Node(var location: String? = null)
}
