/*
 * Local NanoHTTPD server on port 9997 that answers every path by streaming the matching file from
 * the app's assets.
 */
package com.ralrevel.sjdt.web;

import android.content.res.AssetManager;

import com.ralrevel.sjdt.base.Application;

import fi.iki.elonen.NanoHTTPD;

/**
 * 本地web服务
 */
public class AssetServer extends NanoHTTPD {

    public AssetServer() {
        super(9997);
    }

    @Override
    public Response serve(IHTTPSession session) {
        HTTPSession sessionImpl = (HTTPSession) session;
        String uri = sessionImpl.getUri();
        // Strips the leading slash to get the asset path; the root path maps to index.html.
        String fileUrl = uri.substring(1, uri.length());
        if (uri.equals("/")) {
            fileUrl = "index.html";
        }

        // The content type comes from substring checks in this order, so any path without .css,
        // .html/.htm or .ico is labelled JavaScript.
        String mType = "application/javascript";
        if (fileUrl.contains(".css")) {
            mType = "text/css";
        } else if (fileUrl.contains(".html") || fileUrl.contains(".htm")) {
            mType = "text/html";
        } else if (fileUrl.contains(".ico")) {
            mType = "image/x-icon";
        }
        try {
            AssetManager am = Application.getInstance().getAssets();
            return newChunkedResponse(Response.Status.OK, mType, am.open(fileUrl));
        } catch (Exception e) {
            System.out.println("---------error:"+ e);
            return newFixedLengthResponse(Response.Status.OK, "text/html", "Failed Html");
        }
    }
}
