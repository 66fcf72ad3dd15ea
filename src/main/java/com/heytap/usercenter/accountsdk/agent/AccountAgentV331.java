package com.heytap.usercenter.accountsdk.agent;

import com.heytap.usercenter.accountsdk.AccountAgentBase;

/** The agent for account app version V331 (CachingAccountDelegate picks it by the app's version code). */
public class AccountAgentV331 extends AccountAgentBase {
}
