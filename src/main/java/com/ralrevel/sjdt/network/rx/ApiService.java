/*
 * Declares the backend endpoints as a Retrofit interface. Each method posts its argument as a
 * Gson-converted JSON body and returns a cold Observable that sends the request only when
 * subscribed, such as through ApiClient.requestApi or requestData.
 */
package com.ralrevel.sjdt.network.rx;

import com.ralrevel.wangl.ApiResponse;
import com.ralrevel.wangl.BaseDto;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.PagedList;
import com.ralrevel.wangl.common.dto.RegisterUserDto;
import com.ralrevel.wangl.common.dto.SearchScenicSpotDto;
import com.ralrevel.wangl.common.vo.LoginVO;
import com.ralrevel.wangl.common.vo.ScenicSpot;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths begin with a slash, so Retrofit resolves them from the host root and ignores any path in
 * the base URL.
 */
public interface ApiService {

    /**
     * 登录
     *
     * @see RegisterUserDto
     */
    @POST("/xly/webcloud/user/login")
    Observable<DataResponse<LoginVO>> login(@Body RegisterUserDto dto);

    /**
     * 注册
     *
     * @see RegisterUserDto
     */
    @POST("/xly/webcloud/user/register")
    Observable<ApiResponse> register(@Body RegisterUserDto dto);

    /**
     * 搜索景区列表
     *
     * @see SearchScenicSpotDto
     */
    @POST("/xly/webcloud/mapvr/search_scenicspots")
    Observable<DataResponse<PagedList<ScenicSpot>>> getSearchScenicspots(@Body SearchScenicSpotDto dto);

    /**
     * Posts a BaseDto and expects the data as a string-to-string map.
     */
    @POST("/xly/webcloud/config/configs")
    Observable<DataResponse<Map<String, String>>> configs(@Body BaseDto dto);

}
