package com.ralrevel.wangl.common.vo;

/**
 * A scenic spot: the page to open (url) or the point (latitude/longitude), poster path (appended
 * to config mapvr_image_url_prefix) and whether it is VIP only.
 */
public class ScenicSpot {
    private long id;
    private String title;
    private String poster;
    private String url;
    private double latitude;
    private double longitude;
    private boolean vip;
    private String source;
    private long countryId;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getUrl() {
        return url;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isVip() {
        return vip;
    }

    public String getSource() {
        return source;
    }

    public long getCountryId() {
        return countryId;
    }
}
