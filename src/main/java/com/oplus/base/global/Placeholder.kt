/*
 * Declares an empty class with no members.
 */
package com.oplus.base.global

class Placeholder
