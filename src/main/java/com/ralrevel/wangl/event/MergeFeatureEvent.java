/*
 * Event carrying the outcome of the feature-merge call and a message to show; both fields are
 * fixed at construction.
 */
package com.ralrevel.wangl.event;

public class MergeFeatureEvent {
    private final boolean success;
    private final String msg;

    public MergeFeatureEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
