/*
 * Build-wide version code string kept as one top-level constant.
 */
package constants2

const val versionCode = "206008-10100"
