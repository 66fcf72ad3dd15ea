package net;

/**
 * What an IpResolver gives back for a ResolveRequest. No code in the tree reads its fields, so it
 * declares none.
 */
public class ResolveResult {
}
