/*
 * Key names for account fields such as name, tokens, SSO id, age classification and country, as
 * plain string constants.
 */
package app.bridge3;

public class AccountKeys {
    public static final String ACCOUNT_NAME_KEY = "accountName";
    public static final String AUTH_TOKEN_KEY = "authToken";
    public static final String SECONDARY_TOKEN_KEY = "secondaryToken";
    public static final String SSO_ID_KEY = "ssoid";
    public static final String CLASSIFY_BY_AGE_KEY = "classifyByAge";
    public static final String COUNTRY_KEY = "country";
}
