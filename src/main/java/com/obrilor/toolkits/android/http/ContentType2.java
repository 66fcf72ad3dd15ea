package com.obrilor.toolkits.android.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parsed Content-Type header: type and subtype lowercased, plus an optional charset; raw keeps the
 * input unchanged.
 */
public class ContentType2 {
    public final String raw;
    public final String type;
    public final String subtype;
    @Nullable
    public final String charset;

    private ContentType2(String raw, String type, String subtype, @Nullable String charset) {
        this.raw = raw;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    private static final Pattern typePattern = Pattern.compile(
            "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");


    /**
     * Each parameter starts with ";"; the name=value part is optional, so a bare ";" still
     * matches, and the value is either a token or a double-quoted string.
     */
    private static final Pattern paramPattern = Pattern.compile(""
            + ";\\s*"
            + "(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?");


    public static ContentType2 parse(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        Matcher typeMatcher = typePattern.matcher(input);
        // The type/subtype must start the input; anything after it is handled as parameters.
        if (!typeMatcher.lookingAt()) {
            return null;
        }

        String type = typeMatcher.group(1).toLowerCase(Locale.US);
        String subtype = typeMatcher.group(2).toLowerCase(Locale.US);


        String charset = null;
        Matcher parameter = paramPattern.matcher(input);
        // Each pass continues from the end of the last match, so every character has to belong to
        // some parameter.
        for (int s = typeMatcher.end(); s < input.length(); s = parameter.end()) {
            parameter.region(s, input.length());
            if (!parameter.lookingAt()) {
                // Malformed parameter: the whole input is rejected.
                return null;
            }

            String name = parameter.group(1);
            // Parameters other than charset, and empty ones, are skipped.
            if (name == null || !name.equalsIgnoreCase("charset")) {
                continue;
            }

            String charsetParameter;
            String token = parameter.group(2);
            if (token != null) {
                // unquoted token, possibly wrapped in single quotes
                charsetParameter = (token.startsWith("'") && token.endsWith("'") && token.length() > 2)
                        ? token.substring(1, token.length() - 1)
                        : token;
            } else {
                // double-quoted string
                charsetParameter = parameter.group(3);
            }
            // Repeating the same charset in a different case is allowed; two different charsets
            // reject the input.
            if (charset != null && !charsetParameter.equalsIgnoreCase(charset)) {
                // Multiple different charsets!
                return null;
            }

            charset = charsetParameter;
        }

        // A parse returns null for empty input or any malformed part.
        return new ContentType2(input, type, subtype, charset != null ? charset.toLowerCase() : null);
    }

    @Override
    @NonNull
    public String toString() {
        return this.raw;
    }
}
