/*
 * Declares a pluggable resolver that turns a request into a result and may fail with an
 * IOException.
 */
package net;

import java.io.IOException;

public interface IpResolver {

    ResolveResult execute(ResolveRequest request) throws IOException;
}
