/*
 * Fetches the country list through CommonApiService.getCountries with an empty BaseDto, within
 * run, and posts the event with that response attached.
 */
package com.ralrevel.sjdt.poi;

import com.ralrevel.sjdt.event.BaseMessageEvent;
import com.ralrevel.wangl.BaseDto;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.HttpUtils;
import com.ralrevel.wangl.common.CommonApiService;
import com.ralrevel.wangl.common.vo.Country;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 在线获取国家信息
 */
public final class CountryLoader implements Runnable {
    public final BaseMessageEvent event;

    public CountryLoader(BaseMessageEvent event) {
        this.event = event;
    }

    @Override
    public final void run() {
        // There is no catch, so a throw from this call leaves the event unposted.
        DataResponse<List<Country>> response
                = HttpUtils.getInstance().getService(CommonApiService.class).getCountries(new BaseDto());
        event.success = response.success();
        event.response = response;
        EventBus.getDefault().post(event);
    }
}
