package adinfo

import app.feed4.Preloadable

/**
 * An ad item that a list or a player shows: what of it can be preloaded (its play url and its
 * cover image) comes from Preloadable, where nothing is preloadable unless an ad says so.
 */
interface AdInfo : Preloadable
