package adinfo

/**
 * What a request for a player ad carries about the video it plays around; a player turns it into
 * the ad to show (AdInfo).
 */
interface AdRequestInfo
