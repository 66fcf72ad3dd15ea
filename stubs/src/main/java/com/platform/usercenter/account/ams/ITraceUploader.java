// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams;

import java.util.Map;

/** Where the account SDK sends its trace events. */
public interface ITraceUploader {
    void init(String appId, String appKey, String appSecret);

    void upload(String systemId, String logTag, String eventId, Map<String, String> data);
}
