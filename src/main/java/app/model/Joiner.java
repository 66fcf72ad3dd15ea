/*
 * Builds one string of key_value pairs and puts the separator before every pair except the first.
 * content stays null until the first append, so toString returns null for an empty builder.
 */
package app.model;

public class Joiner implements ParamBuilder {

    public String separator;

    public String content;

    public Joiner() {
        separator = "_";
    }

    public Joiner(String separator) {
        this.separator = separator;
    }

    @Override
    public void append(String key, String value) {
        if (content == null) {
            content = "";
        } else {
            content += separator;
        }
        content = content + key + "_" + value;
    }

    @Override
    public String toString() {
        return content;
    }
}
