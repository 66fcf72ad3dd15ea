/*
 * Callback that receives a video's new width and height together.
 */
package player5;

public interface VideoSizeListener {

    void onVideoSizeChanged(int width, int height);
}
