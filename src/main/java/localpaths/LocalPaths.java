/*
 * Holds a constant local videos path; the class cannot be instantiated.
 */
package localpaths;

public class LocalPaths {

    public static final String videosDir = "/Locals/videos";

    private LocalPaths() {
        throw new IllegalStateException("Utility class");
    }
}
