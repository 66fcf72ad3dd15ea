/*
 * Holds a single constant naming the default page code string.
 */
package app.api;

public class PageConfig {
    public static final String DEFAULT_PAGE_CODE = "default_page_code";
}
