/*
 * Declares a member-less marker annotation retained only in source.
 */
package com.heytap.yoli.component.constants

@Retention(AnnotationRetention.SOURCE)
annotation class FilmSelectedOpenMode
