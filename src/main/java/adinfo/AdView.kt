package adinfo

/**
 * A view that shows an ad over or around the player (a patch ad view, for instance); players hand
 * it out through getAdView.
 */
interface AdView
