/*
 * Plain public holder for an ad's caption texts and icon URL.
 */
package com.teltenix.model;

public class Caption {
    public String title;
    public String subtitle;
    public String description;
    public String buttonText;
    public String iconUrl;

    public Caption() {

    }
}
