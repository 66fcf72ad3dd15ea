package net;

/**
 * A request handed to an IpResolver. No code in the tree builds one or reads its fields, so it
 * declares none.
 */
public class ResolveRequest {
}
