package com.heytap.usercenter.accountsdk.agent;

import com.heytap.usercenter.accountsdk.AccountAgentBase;

/** The agent for account app version V420 (CachingAccountDelegate picks it by the app's version code). */
public class AccountAgentV420 extends AccountAgentBase {
}
