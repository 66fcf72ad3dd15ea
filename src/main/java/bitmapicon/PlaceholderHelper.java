/*
 * Declares an empty public class with no fields or methods.
 */
package bitmapicon;

public class PlaceholderHelper {

}
