/*
 * Fills missing pre-order fields with defaults, then checks the required fields in a fixed order,
 * records the first missing one as a CheckParams status with a message, and passes control on to
 * the chain. A new pay id is made on every call and written to both params and PayPluginLauncher,
 * replacing any id the caller set.
 */
package pay.checkout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.client.platform.opensdk.pay.Utils;
import com.oplus.pay.opensdk.eum.PaySdkEnum;
import com.oplus.pay.opensdk.model.PreOrderParameters;
import com.oplus.pay.opensdk.utils.Resource;

import app.pay2.PayPluginLauncher;
import app.payment.PluginInstallChecker;
import app.payment.SequenceIdGenerator;
import device.info.PayLog;

public class PreOrderParamsStep implements PayCheckStep {
    public PreOrderParamsStep() {
    }

    @Override
    public void check(Context context,
                      PreOrderParameters params,
                      Resource<Intent> result,
                      PayCheckChain chain,
                      Callback2 callback) {
        PayLog.log("CheckPreOrderParams");
        fillDefaults(context, params);
        validateParams(context, params, result, chain, callback);
    }

    private void fillDefaults(Context context, PreOrderParameters params) {
        // A new SequenceIdGenerator produces the id for each check, so two checks on the same
        // params give it two ids.
        String orderNo = new SequenceIdGenerator().generateHashId(context);
        params.mPayId = orderNo;
        PayPluginLauncher.INSTANCE.setPayId(orderNo);
        // Only package name, source and app version get defaults; mCountryCode, mCurrencyName and
        // prePayToken must come from the caller.
        if (TextUtils.isEmpty(params.mPackageName)) {
            params.mPackageName = context.getApplicationContext().getPackageName();
        }
        if (TextUtils.isEmpty(params.mSource)) {
            params.mSource = PluginInstallChecker.getSource(context);
        }
        if (TextUtils.isEmpty(params.mAppVersion)) {
            // The version code of the context's own package is turned into a string by
            // concatenation with an empty string.
            params.mAppVersion = Utils.getVersionCode(context, context.getPackageName()) + "";
        }
    }

    public void validateParams(Context context,
                               PreOrderParameters params,
                               Resource<Intent> result,
                               PayCheckChain chain,
                               Callback2 callback) {
        String tipString = "";
        boolean isValid = true;

        // The first missing field wins: with both mCurrencyName and prePayToken empty, tipString
        // becomes "mCurrencyName is null" and the token is never reported.
        if (TextUtils.isEmpty(params.mCountryCode)) {
            isValid = false;
            tipString = "mCountryCode is null";
        } else if (TextUtils.isEmpty(params.mPackageName)) {
            isValid = false;
            tipString = "mPackageName is null";
        } else if (TextUtils.isEmpty(params.mCurrencyName)) {
            isValid = false;
            tipString = "mCurrencyName is null";
        } else if (TextUtils.isEmpty(params.mAppVersion)) {
            isValid = false;
            tipString = "mAppVersion is null";
        } else if (TextUtils.isEmpty(params.mSource)) {
            isValid = false;
            tipString = "mSource is null";
        } else if (TextUtils.isEmpty(params.prePayToken)) {
            isValid = false;
            tipString = "prePayToken is null";
        }

        PayLog.log("isValid=" + isValid + ",tipString=" + tipString);
        if (!isValid) {
            // The status is changed only on failure, so a passing check keeps the code it came in
            // with.
            result.updateStatus(PaySdkEnum.CheckParams.getCode(), tipString);
        }
        // Called on failure too; the chain sees a code other than CheckSuccess and hands the
        // result to the callback instead of running further steps.
        chain.check(context, params, result, chain, callback);
    }
}
