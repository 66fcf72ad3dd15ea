/*
 * Looks up the screen properties of an item addressed by one or more position indexes.
 */
package app.visualization;

public interface ItemSource {
    ScreenProperties getItem(int... positions);
}
