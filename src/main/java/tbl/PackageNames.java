/*
 * Host package names, held in a public array whose elements remain writable.
 */
package tbl;

public class PackageNames {

    public final static String[] hostPackages = {"com.test.tbl.core", "com.heytap.tbl.webview"};

}
