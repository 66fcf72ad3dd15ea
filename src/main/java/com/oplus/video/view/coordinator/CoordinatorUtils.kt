/*
 * Declares an empty class with no members.
 */
package com.oplus.video.view.coordinator

class CoordinatorUtils
