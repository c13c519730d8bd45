/*
 * Receives the asynchronous result of one AMap POI search and converts its items to PoiBean
 * entries. It posts them on the event it was built with, or posts a failure with result "search".
 */
package com.ralrevel.sjdt.poi;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralrevel.sjdt.bean.PoiBean;
import com.ralrevel.sjdt.event.BaseMessageEvent;
import com.ralrevel.wangl.DataResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

final class PoiSearchCallback implements PoiSearch.OnPoiSearchListener{
    /**
     * Kept to check that a result belongs to this search.
     */
    final PoiSearch.Query query;
    final BaseMessageEvent event;

    PoiSearchCallback(PoiSearch.Query query, BaseMessageEvent event) {
        this.query = query;
        this.event = event;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // A result whose query does not equal the stored one is treated as a failure, not
                // ignored.
                if (poiResult.getQuery()
                        .equals(query)) {
                    List<PoiBean> poiBeanList = new ArrayList<>();
                    // An empty page still posts success true with an empty list, unlike
                    // BaiduSuggestTask, which marks an empty list as failed.
                    for (PoiItem poiItem : poiResult.getPois()) {
                        PoiBean poiBean = new PoiBean();
                        poiBean.setCity(poiItem.getCityName());
                        poiBean.setUid(poiItem.getPoiId());
                        poiBean.setAddress(poiItem.getSnippet());
                        poiBean.setName(poiItem.getTitle());
                        // The phone number is carried in the info field, and the coordinates stay
                        // unset when getLatLonPoint() is null.
                        poiBean.setInfo(poiItem.getTel());
                        if (poiItem.getLatLonPoint() != null) {
                            poiBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                            poiBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        }
                        poiBeanList.add(poiBean);
                    }
                    DataResponse<List<PoiBean>> response = new DataResponse<>();
                    response.setData(poiBeanList);
                    event.success = true;
                    event.response = response;
                    EventBus.getDefault().post(event);
                    return;
                }
            }
        }
        // 请求失败
        event.success = false;
        event.result = "search";
        EventBus.getDefault().post(event);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }
}
