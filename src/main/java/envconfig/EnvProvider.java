package envconfig;

import android.content.Context;

/** Names the server environment the MSP kits work against. */
public interface EnvProvider {
    String getEnv(Context context);
}
