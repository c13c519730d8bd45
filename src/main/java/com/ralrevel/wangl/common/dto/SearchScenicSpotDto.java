package com.ralrevel.wangl.common.dto;

import com.ralrevel.wangl.BaseDto;

/**
 * Scenic-spot search: 0-based page, keyword ("" = all), source ("baidu", "google", "720yun", "" =
 * any), countryId and cityId (0 = any), hometown spots only, overseas and vip filters (null = any).
 */
public class SearchScenicSpotDto extends BaseDto {
    private int page;
    private int size = 20;
    private String keyword;
    private String source;
    private long countryId;
    private long cityId;
    private boolean hometown;
    private Boolean overseas;
    private Boolean vip;

    public SearchScenicSpotDto(int page, String keyword, String source, long countryId, long cityId,
                               boolean hometown, Boolean overseas, Boolean vip) {
        this.page = page;
        this.keyword = keyword;
        this.source = source;
        this.countryId = countryId;
        this.cityId = cityId;
        this.hometown = hometown;
        this.overseas = overseas;
        this.vip = vip;
    }
}
