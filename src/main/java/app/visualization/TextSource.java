/*
 * Supplies text as a CharSequence through a single getter.
 */
package app.visualization;

public interface TextSource {
    CharSequence getText();
}
