/*
 * Read-only view of a media item: text metadata, width and height, duration, cover and play URLs,
 * a state code and a deprecated timestamp.
 */
package app.net;

public interface MediaInfo2 {
    String getTitle();

    String getDescription();

    String getSource();

    String getAuthor();

    int getHeight();

    String getCategory();

    String getTag();

    int getWidth();

    int getDuration();

    String getCoverUrl();

    String getPlayUrl();

    int getState();

    @Deprecated
    long getTimestamp();
}
