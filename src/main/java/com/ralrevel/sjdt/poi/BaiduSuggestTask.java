/*
 * Runs a Baidu place-suggestion lookup for one keyword and converts the JSON reply into PoiBean
 * entries. For overseas requests the URL comes from the AdController.publicConfig.searchbaiduworld
 * format when that is set, or else from a built-in format. Other requests use the URL returned by
 * m.baiduSuggestionUrl(keyword, region). HttpHelper.get fetches it within run, and GsonUtil parses
 * the reply into SearchBaiduPoiBean.
 */
package com.ralrevel.sjdt.poi;

import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.col._3l.m;
import com.ralrevel.sjdt.bean.PoiBean;
import com.ralrevel.sjdt.bean.SearchBaiduPoiBean;
import com.ralrevel.sjdt.event.BaseMessageEvent;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.util.GsonUtil;
import com.ralrevel.xyad.manager.AdController;
import com.ralrevel.xyad.net.HttpHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the shared event with converted suggestions, or marks it failed with result "search", then
 * hands it to EventBus.getDefault().post once per run.
 */
public final class BaiduSuggestTask implements Runnable {
    public final boolean overseas;
    public final String keyword;
    public final String region;
    public final BaseMessageEvent event;

    public BaiduSuggestTask(boolean overseas, String keyword, String region, BaseMessageEvent event) {
        this.overseas = overseas;
        this.keyword = keyword;
        this.region = region;
        this.event = event;
    }

    @Override
    public final void run() {
        try {
            String urlStr;
            if (overseas) {
                // The configured format must take a single %s, which receives the URI-encoded
                // keyword; region plays no part in overseas requests.
                if (AdController.publicConfig == null
                        || TextUtils.isEmpty(AdController.publicConfig.searchbaiduworld)) {
                    urlStr = String.format("http://api.map.baidu.com/place_abroad/v1/suggestion?query=%s&region=全球&output=json&ak=YOUR_BAIDU_AK", Uri.encode(keyword));
                } else {
                    urlStr = String.format(AdController.publicConfig.searchbaiduworld, Uri.encode(keyword));
                }
            } else {
                urlStr = m.baiduSuggestionUrl(keyword, region);
            }
            String result = HttpHelper.get(urlStr);
            SearchBaiduPoiBean jsonResult = GsonUtil.fromJson(result, SearchBaiduPoiBean.class);
            // Only status 0 with a non-null result list leads to a posted list. A null parse, any
            // other status or a null list falls through to the failure post below.
            if (jsonResult != null && jsonResult.getStatus() == 0) {
                List<SearchBaiduPoiBean.ResultBean> poiList = jsonResult.getResult();
                if (poiList != null) {
                    List<PoiBean> allPoiList = new ArrayList<>();
                    for (int i = 0; i < poiList.size(); i++) {
                        PoiBean bean = new PoiBean();
                        SearchBaiduPoiBean.ResultBean resultBean = poiList.get(i);
                        // Null entries are skipped, so three results with one null give two beans
                        // and success true.
                        if (resultBean != null) {
                            bean.setName(resultBean.getName());
                            bean.setAddress(resultBean.getAddress());
                            if (resultBean.getLocation() != null) {
                                bean.setLatitude(resultBean.getLocation().getLat());
                                bean.setLongitude(resultBean.getLocation().getLng());
                            }
                            bean.setCity(resultBean.getCity());
                            bean.setWorld(overseas);
                            allPoiList.add(bean);
                        }
                    }
                    // An empty list is still posted with response set, but with success false and
                    // result left untouched.
                    event.success = allPoiList.size() != 0;
                    DataResponse<List<PoiBean>> response = new DataResponse<>();
                    response.setData(allPoiList);
                    event.response = response;
                    EventBus.getDefault().post(event);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 请求失败，返回数据
        event.success = false;
        event.result = "search";
        EventBus.getDefault().post(event);
    }
}
