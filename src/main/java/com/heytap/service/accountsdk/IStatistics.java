package com.heytap.service.accountsdk;

/**
 * The host app's statistics sink that it hands to an account agent's {@code init}. The agents in
 * the tree only take it; none reports through it.
 */
public interface IStatistics {
}
