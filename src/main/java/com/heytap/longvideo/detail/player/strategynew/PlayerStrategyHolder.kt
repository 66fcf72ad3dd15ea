/*
 * Empty holder class with no members.
 */
package com.heytap.longvideo.detail.player.strategynew

class PlayerStrategyHolder {
}
