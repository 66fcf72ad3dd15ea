/*
 * A Gson TypeToken subclass that captures HashMap<String, String> for generic deserialization.
 */
package app.credit.impl;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
