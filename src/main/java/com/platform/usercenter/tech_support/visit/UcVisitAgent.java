package com.platform.usercenter.tech_support.visit;

import java.util.HashMap;
import java.util.Map;

/**
 * The account module's visit chain agent: the statistics of the visit chain that its events carry.
 * Nothing in this build records a visit chain, so there are none.
 */
public class UcVisitAgent {

    private static final UcVisitAgent INSTANCE = new UcVisitAgent();

    public static UcVisitAgent getInstance() {
        return INSTANCE;
    }

    /** The visit chain's statistics: none, as no visit chain is recorded. */
    public Map<String, String> getStatisticsMap() {
        return new HashMap<>();
    }
}
