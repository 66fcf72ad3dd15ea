package com.heytap.webview.extension.activity

/** The style name under which a page fragment is found (FragmentUtil.findFragmentClass). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Style(val name: String)
