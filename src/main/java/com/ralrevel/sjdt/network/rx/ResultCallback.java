/*
 * Caller hooks: onSuccess gets the accepted reply, and overriding onFinish is optional.
 */
package com.ralrevel.sjdt.network.rx;

public abstract class ResultCallback<T> {

    public abstract void onSuccess(T data);

    public void onFinish() {
    }
}
