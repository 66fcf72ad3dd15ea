/*
 * Holds two compile-time integer mode codes, default zero and alternate one.
 */
package app.constants2

object ModeConstants {

    const val MODE_DEFAULT = 0

    const val MODE_ALTERNATE = 1
}
