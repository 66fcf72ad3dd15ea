package app.provider;

/** One SDK's entry in the merged SDK configuration (app.image4.SdkConfigManager). */
public class CastDevice {
}
