package app.ad2;

import app.feed4.FeedItem;
import player.api.Playable;

/**
 * An item of a video list that the list's player can play: a list item (id, view type, title,
 * playable) and a playable source (id, url, player id, type).
 */
public interface VideoInfo2 extends FeedItem, Playable {

    @Override
    String getItemID();

    @Override
    String getTitle();
}
