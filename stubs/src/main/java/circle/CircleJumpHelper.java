// Stand-in for the circle (community) jump helper of an outside module that the first commit does
// not carry: tapping the awards circle would open that module's circle page. Without the module
// there is no page to open, so the jump is refused (nothing opens).
package circle;

public final class CircleJumpHelper {

    private CircleJumpHelper() {
    }

    public static void jumpToCircle(String circleId) {
    }
}
