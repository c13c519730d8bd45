/*
 * Declares the backend's POST endpoints for Retrofit. Login and account deletion take the user's
 * name and password, and order creation and status take the order DTOs. The list calls for
 * features, countries and products post a plain BaseDto. Each call returns an ApiResponse, or a
 * DataResponse that wraps the typed result.
 */
package com.ralrevel.wangl.common;

import com.ralrevel.wangl.ApiResponse;
import com.ralrevel.wangl.BaseDto;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.common.dto.CreateOrderDto;
import com.ralrevel.wangl.common.dto.OrderStatusDto;
import com.ralrevel.wangl.common.dto.RegisterUserDto;
import com.ralrevel.wangl.common.vo.Country;
import com.ralrevel.wangl.common.vo.LoginVO;
import com.ralrevel.wangl.common.vo.OrderVO;
import com.ralrevel.wangl.common.vo.ProductVO;
import com.ralrevel.wangl.common.vo.UserFeatureVO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Library endpoints. Calls block (see HttpUtils), so they run off the main thread only; a transport
 * failure comes back as a failed response, never as null or an exception.
 */
public interface CommonApiService {

    @POST("/xly/webcloud/user/login")
    DataResponse<LoginVO> login(@Body RegisterUserDto dto);

    @POST("/xly/webcloud/user/delete")
    ApiResponse deleteUser(@Body RegisterUserDto dto);

    @POST("/xly/webcloud/user/features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

    /**
     * Merging features posts an order number, using the same DTO as the order status call.
     */
    @POST("/xly/webcloud/user/merge_feature")
    DataResponse<List<UserFeatureVO>> mergeFeature(@Body OrderStatusDto dto);

    @POST("/xly/webcloud/mapvr/countries")
    DataResponse<List<Country>> getCountries(@Body BaseDto dto);

    @POST("/xly/webcloud/product/products")
    DataResponse<List<ProductVO>> products(@Body BaseDto dto);

    /**
     * The returned OrderVO carries the payInfo that the payment step needs.
     */
    @POST("/xly/webcloud/order/create")
    DataResponse<OrderVO> createOrder(@Body CreateOrderDto dto);

    @POST("/xly/webcloud/order/status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);
}
