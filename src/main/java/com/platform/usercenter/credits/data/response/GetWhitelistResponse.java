package com.platform.usercenter.credits.data.response;

import java.util.Set;

/** The H5 domains the credits pages' JS bridge may serve. */
public class GetWhitelistResponse {
    public Set<String> domains;
}
