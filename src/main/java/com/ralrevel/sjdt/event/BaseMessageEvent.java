/*
 * Result carrier for request events: body text, success flag and a response object.
 */
package com.ralrevel.sjdt.event;

import com.ralrevel.wangl.DataResponse;

public class BaseMessageEvent {
    public String result;
    public boolean success;
    public DataResponse response;
}
