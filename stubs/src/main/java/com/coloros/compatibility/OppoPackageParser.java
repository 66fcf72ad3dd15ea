// Stand-in for com.coloros.compatibility.OppoPackageParser, the phone maker's compatibility
// library (served by no registry) that builds Android's hidden PackageParser and parses an APK
// in the form each Android version takes; on the Android this build runs on, that is
// PackageParser's no-argument constructor and parsePackage(File, int).
package com.coloros.compatibility;

import android.content.pm.PackageParser;
import android.util.DisplayMetrics;

import java.io.File;

public final class OppoPackageParser {

    private OppoPackageParser() {
    }

    public static PackageParser createPackageParser(String archiveFilePath) {
        return new PackageParser();
    }

    public static PackageParser.Package parsePackage(PackageParser parser, File sourceFile, int flags,
            String archiveFilePath, DisplayMetrics metrics) throws PackageParser.PackageParserException {
        return parser.parsePackage(sourceFile, flags);
    }
}
