package com.ralrevel.wangl.event;

/**
 * Posted when a call found the login expired and the stored credentials were used to log in again.
 */
public class AutoLoginEvent {
    private final boolean success;

    public AutoLoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
