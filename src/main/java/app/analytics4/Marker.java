/*
 * An empty interface with no methods, usable as a type tag.
 */
package app.analytics4;

public interface Marker {
}
