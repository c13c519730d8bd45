package com.ralrevel.sjdt.poi;

import android.content.Context;

import com.amap.api.services.poisearch.PoiSearch;
import com.ralrevel.sjdt.event.BaseMessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PoiSearchLauncher {

    /**
     * Returns at once, and the outcome arrives later through PoiSearchCallback. If building or
     * starting the search throws, the event is posted at once as a failure.
     */
    public static void searchPoi(Context context, String keyword, String region, int pageNum, int pageSize, BaseMessageEvent event) {
        try {
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", region);
            query.setPageSize(pageSize);
            query.setPageNum(pageNum);
            PoiSearch poiSearch = new PoiSearch(context, query);
            poiSearch.setOnPoiSearchListener(new PoiSearchCallback(query, event));
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
            // success stays false, so the subscriber takes its failure path.
            EventBus.getDefault().post(event);
        }
    }

}
