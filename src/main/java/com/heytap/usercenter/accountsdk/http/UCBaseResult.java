package com.heytap.usercenter.accountsdk.http;

/** The parsed answer of one account SDK HTTP request (HttpRequestTask); each request's callback makes its own kind. */
public class UCBaseResult {
}
