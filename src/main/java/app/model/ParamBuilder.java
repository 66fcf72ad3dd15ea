package app.model;

/**
 * Collects key/value pairs into one report string; Joiner is the flat "key_value" form.
 */
public interface ParamBuilder {

    void append(String key, String value);
}
