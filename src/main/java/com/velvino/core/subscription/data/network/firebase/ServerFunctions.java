package com.velvino.core.subscription.data.network.firebase;

/**
 * The subscription server's calls, as WebDataSource reaches them.
 */
public interface ServerFunctions {
}
