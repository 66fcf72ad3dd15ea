package app.ad2;

import app.feed4.FeedItem;
import app.feed4.Preloadable;
import player.api.Playable;

/**
 * An item of a video list that the list's player can play: a list item (id, view type, title,
 * playable) and a playable source (id, url, player id, type) that the list can preload.
 */
public interface VideoInfo2 extends FeedItem, Playable, Preloadable {

    @Override
    String getItemID();

    @Override
    String getTitle();
}
