/*
 * Serves as a request parameter base that builds its URL from the Host and Path annotations found
 * on its runtime class. The host is picked by the configured SDK environment, run through
 * XORUtils.encrypt with key 8, and the path is appended directly after it. A class missing either
 * annotation makes getAnnotationUrl, and therefore getUrl, throw.
 */
package com.heytap.usercenter.accountsdk.http;

import com.heytap.usercenter.accountsdk.AccountSDKConfig;
import com.platform.usercenter.basic.annotation.Host;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.annotation.Path;
import com.platform.usercenter.tools.algorithm.XORUtils;

import java.util.Locale;

/**
 * 登录账号域名实体参数
 *
 */
@Host(host_release = "`||x{2''kdamf|%}k&`mq|ixegja&kge'",
    host_test3 = "`||x{2''}k;%kdamf|%|m{|&\u007fifqgd&kge'",
    host_test1 = "`||x{2''}k%kdamf|%|m{|&\u007fifqgd&kge'",
    host_dev = "`||x{2''}k;%kdamf|%|m{|&\u007fifqgd&kge'"
)
@Keep
@Deprecated
public class UCAccountHostParam extends UCBaseRequest {
    @Override
    public String getAnnotationUrl() {
        // getClass() is the runtime subclass, so the check applies to the subclass that is
        // actually used, such as AccountNameParam. If it lacks either annotation, an
        // IllegalStateException is thrown.
        if (!(getClass().isAnnotationPresent(Host.class)
                && getClass().isAnnotationPresent(Path.class))
        ) {
            throw new IllegalStateException("must make this class of annotations Host and Path");
        }
        Path path = getClass().getAnnotation(Path.class);
        Host host = getClass().getAnnotation(Host.class);
        // TEST_1, TEST_3 and DEV each get their own host, and every other environment falls
        // through to host_release.
        if (AccountSDKConfig.sEnv == AccountSDKConfig.ENV.ENV_TEST_1) {
            // The path is joined with no separator, so for AccountNameParam the result is the host
            // string followed by "v5.0/userinfo/basic".
            return String.format(Locale.US, "%s%s", XORUtils.encrypt(host.host_test1(), 8), path.path());
        } else if (AccountSDKConfig.sEnv == AccountSDKConfig.ENV.ENV_TEST_3) {
            return String.format(Locale.US, "%s%s", XORUtils.encrypt(host.host_test3(), 8), path.path());
        } else if (AccountSDKConfig.sEnv == AccountSDKConfig.ENV.ENV_DEV) {
            return String.format(Locale.US, "%s%s", XORUtils.encrypt(host.host_dev(), 8), path.path());
        } else {
            return String.format(Locale.US, "%s%s", XORUtils.encrypt(host.host_release(), 8), path.path());
        }
    }

    @Override
    public String getRequestBody() {
        return super.getRequestBody();
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt from the annotations on every call, so it throws under the same
        // conditions as getAnnotationUrl.
        return getAnnotationUrl();
    }
}
