package com.heytap.webpro.tbl.core

/**
 * @see AbstractMelvoMexActivity
 */
open class WebProActivity : AbstractMelvoMexActivity() {
}
