package pay.checkout;

import android.content.Context;
import android.content.Intent;

import com.oplus.pay.opensdk.model.PreOrderParameters;
import com.oplus.pay.opensdk.utils.Resource;

/**
 * One check made before the pay app is started. A step either calls chain.check to hand the
 * result on to the next step, or reports it through the callback (CheckEndStep does, or the chain
 * once a step has failed).
 */
public interface PayCheckStep {

    void check(Context context,
               PreOrderParameters params,
               Resource<Intent> result,
               PayCheckChain chain,
               Callback2 callback);

    /** Receives the result of a whole chain: its code, and on success the intent to start. */
    interface Callback2 {
        void onResult(Resource<Intent> result);
    }

    /** Receives the result of a launch made through PayPluginLauncher. */
    interface ResultCallback {
        void onResult(Resource<?> resource);
    }
}
