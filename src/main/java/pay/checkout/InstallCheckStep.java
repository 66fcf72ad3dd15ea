/*
 * Checks that the needed app is installed before paying: a given package name is checked with
 * isPackageInstalled, otherwise isPayInstalled is used. A missing app sets the result status to
 * CheckInstall, and the chain is then called in every case, so reporting the failure is left to
 * the chain, which checks the result code against CheckSuccess before running another step.
 */
package pay.checkout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.oplus.pay.opensdk.eum.PaySdkEnum;
import com.oplus.pay.opensdk.model.PreOrderParameters;
import com.oplus.pay.opensdk.utils.Resource;

import app.payment.PluginInstallChecker;
import device.info.PayLog;

public class InstallCheckStep implements PayCheckStep {
    private final String packageName;

    public InstallCheckStep(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void check(Context context,
                      PreOrderParameters params,
                      Resource<Intent> result,
                      PayCheckChain chain,
                      Callback2 callback) {
        PayLog.log("CheckInstall");
        // A null or empty packageName falls back to the pay app check.
        if (!TextUtils.isEmpty(packageName)) {
            if (!PluginInstallChecker.isPackageInstalled(context, packageName)) {
                result.updateStatus(PaySdkEnum.CheckInstall);
            }
        } else {
            if (!PluginInstallChecker.isPayInstalled(context)) {
                result.updateStatus(PaySdkEnum.CheckInstall);
            }
        }
        chain.check(context, params, result, chain, callback);
    }
}
