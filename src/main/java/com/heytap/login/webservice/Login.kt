package com.heytap.login.webservice

/**
 * Marks a Retrofit service interface with whether its calls need the signed-in session.
 * LoginDomain serves an interface marked `@Login(false)` from the client without login handling;
 * any other interface goes through RetrofitLoginHandler.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Login(val value: Boolean = true)
