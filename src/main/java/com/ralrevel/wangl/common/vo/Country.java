/*
 * A country from the countries endpoint: its id, its names, its scenic-spot count and its card
 * image. It is filled from JSON and read only through getters.
 */
package com.ralrevel.wangl.common.vo;

public class Country {
    private long id;
    private String name;
    private String shortName;
    private int scenicCount;
    private String picimage;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public int getScenicCount() {
        return scenicCount;
    }

    /** Image URL of the country card */
    public String getPicimage() {
        return picimage;
    }
}
