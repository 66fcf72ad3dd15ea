/*
 * Interface with no methods, used only as the type of screen properties values.
 */
package app.visualization;

public interface ScreenProperties {
}
