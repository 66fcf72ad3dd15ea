package adplayer

import player.api.MediaPlayer2

/**
 * A player that plays ads: the shared player's controls, through which ad plugins drive the ad
 * that is showing.
 */
interface AdPlayer : MediaPlayer2
