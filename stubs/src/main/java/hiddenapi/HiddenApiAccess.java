// Stand-in for the hidden-API exemption helper library (package hiddenapi, not in this tree,
// served by no registry). It exempts nothing: every request reports failure, so callers keep
// to the public API.
package hiddenapi;

public final class HiddenApiAccess {
    private HiddenApiAccess() {
    }

    public static boolean addExemptions(String... signaturePrefixes) {
        return false;
    }
}
