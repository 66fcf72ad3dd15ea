package device.id.providers;

/**
 * The open device identifier provider that hands itself to its OpenDeviceIdConnector. The tree
 * shows no member of it beyond that (its service's package and bind intent are not given), so it
 * declares none.
 */
public final class OpenDeviceIdProvider {
}
