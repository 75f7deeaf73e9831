// Stand-in for Twitter Kit's callback result: the data a call produced.
package com.twitter.sdk.android.core;

/**
 * Holds data only; Twitter Kit's Result also carries the response.
 */
public class Result<T> {
    public final T data;

    public Result(final T data) {
        this.data = data;
    }
}
