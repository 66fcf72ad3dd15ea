/*
 * Runs its added steps one at a time, each step calling chain.check to move on, so the chain's
 * stepIndex is state shared across those nested calls. The list is fixed by addStep order, and
 * stepIndex is never reset, so one chain object serves a single run.
 */
package pay.checkout;

import android.content.Context;
import android.content.Intent;

import com.oplus.pay.opensdk.eum.PaySdkEnum;
import com.oplus.pay.opensdk.model.PreOrderParameters;
import com.oplus.pay.opensdk.utils.Resource;

import java.util.ArrayList;
import java.util.List;

public class PayCheckChain implements PayCheckStep{
    private final List<PayCheckStep> mSteps = new ArrayList<>();
    public int stepIndex = 0;

    // Runs the next step; stops when all steps ran and reports early once a step has failed.
    @Override
    public void check(Context context, PreOrderParameters params, Resource<Intent> result, PayCheckChain chain, Callback2 callback) {
        // Returning here does not call the callback, so a run that passes must end with a step
        // such as CheckEndStep that does.
        if (stepIndex == mSteps.size()) {
            return;
        }

        if (result.getCode() != PaySdkEnum.CheckSuccess.getCode()) {
            callback.onResult(result);
            return;
        }

        PayCheckStep step = mSteps.get(stepIndex);
        // Advancing before the call means a step that calls chain.check again picks up the next
        // step, not itself.
        stepIndex++;
        step.check(context, params, result, chain, callback);
    }

    /**
     * Returns this so steps can be added in one expression; their add order is their run order.
     */
    public PayCheckChain addStep(PayCheckStep step) {
        mSteps.add(step);
        return this;
    }
}
