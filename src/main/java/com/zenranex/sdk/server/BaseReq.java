package com.zenranex.sdk.server;

/**
 * Base of the request objects that the request tasks take as their first argument.
 */
public class BaseReq {
}
