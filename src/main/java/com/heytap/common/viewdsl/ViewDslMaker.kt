/*
 * Marks builder receiver types so an outer DSL receiver is not reachable implicitly from a nested
 * lambda.
 */
package com.heytap.common.viewdsl

@DslMarker
@Target(AnnotationTarget.TYPE)
annotation class ViewDslMaker
