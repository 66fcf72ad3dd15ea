package com.heytap.usercenter.accountsdk.agent;

import com.heytap.usercenter.accountsdk.AccountAgentBase;

/** The agent for account app version Before300 (CachingAccountDelegate picks it by the app's version code). */
public class AccountAgentBefore300 extends AccountAgentBase {
}
