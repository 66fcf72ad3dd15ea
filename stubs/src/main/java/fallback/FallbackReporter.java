// Stands in for fallback.FallbackReporter of the device-fingerprint report SDK's fallback module (no
// file of the package is in the first commit, served by no registry); its callers call no member.
package fallback;

public interface FallbackReporter {
}
