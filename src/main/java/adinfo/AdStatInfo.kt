package adinfo

/**
 * The statistics side of an ad (its position, page, stat name and ad location), handed along
 * with the ad to the code that reports exposure and clicks.
 */
interface AdStatInfo
