package app.tracing;

public class TraceConfig {

  public static String getBaseUrl() {
    return "https://mdp-usertrace-cn.example";
  }
}
