/*
 * Declares an empty class with no members.
 */
package com.heytap.player.strategynew

class PlayerStrategyStub
