package adplayer

/**
 * The app-wide ad player manager that PlayerHolder hands out: the ad player, serving every ad slot
 * (pre-roll, mid-roll, back patch) of the shared player core.
 */
interface AdPlayerManager : AdPlayer
