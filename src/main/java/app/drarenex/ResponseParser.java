/*
 * Turns a response stream into a ParsedResult with status and data.
 */
package app.drarenex;

import java.io.InputStream;

public interface ResponseParser {

    ParsedResult parse(InputStream inputStream);

}
