/*
 * Last step of a pay check chain: it logs, then hands the result to the callback without calling
 * the chain again, so it ends a run that every earlier step passed.
 */
package pay.checkout;

import android.content.Context;
import android.content.Intent;

import com.oplus.pay.opensdk.model.PreOrderParameters;
import com.oplus.pay.opensdk.utils.Resource;

import device.info.PayLog;

public class CheckEndStep implements PayCheckStep {
    public CheckEndStep() {
    }

    @Override
    public void check(Context context,
                      PreOrderParameters params,
                      Resource<Intent> result,
                      PayCheckChain chain,
                      Callback2 callback) {
        PayLog.log("CheckEnd");
        callback.onResult(result);
    }
}
