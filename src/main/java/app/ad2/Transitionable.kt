/*
 * Exposes a read-write flag telling whether the implementer is mid-transition.
 */
package app.ad2

interface Transitionable {
    var isTransitioning: Boolean
}
