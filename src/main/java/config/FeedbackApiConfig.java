package config;

/**
 * The feedback server's address that feedback.callback.SendRequestTask posts to (base url and
 * api path). The tree does not give the address, so both are empty: the task's request fails and
 * it reports failure.
 */
public class FeedbackApiConfig {

    public static String baseUrl = "";

    public static String apiPath = "";
}
