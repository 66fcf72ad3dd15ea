package com.cyvenor.ssp.net;

/**
 * The parameters of a feed list request (card or immersion): the common ones, to which
 * NetUrlBuilder.buildParams adds the channel's and the list view its paging.
 */
public class FeedBaseHttpParamas extends ContentSdkBaseImgoHttpParams {
}
