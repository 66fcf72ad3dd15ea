/*
 * Holds only the route path constant for the video detail feed.
 */
package video.detail.feed

class VideoDetailFeedService {
    companion object {
        const val VIDEO_DETAIL_FEED_SERVICE_PATH = "/video_detail_feed/service"
    }
}
