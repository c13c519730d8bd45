// Stand-in for AMap search SDK com.amap.api.services.poisearch.PoiSearch: keyword search over the
// stand-in's place data set (PlaceData). A place matches when its name or address contains the keyword;
// places of the query's city come first (the city is a preference, as in the SDK without city limit).
// Pages are numbered from 1. The result is delivered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);
        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query, category, city;
        private int pageNum = 1, pageSize = 20;

        public Query(String query, String category, String city) {
            this.query = query;
            // The category is kept but never used to match places, whereas the AMap service
            // narrows results to the given POI types.
            this.category = category;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) return false;
            Query q = (Query) o;
            return Objects.equals(query, q.query) && Objects.equals(category, q.category)
                    && Objects.equals(city, q.city) && pageNum == q.pageNum && pageSize == q.pageSize;
        }

        @Override
        public int hashCode() {
            return Objects.hash(query, category, city, pageNum, pageSize);
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        PlaceData.checkPrivacy();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String keyword = query.query == null ? "" : query.query;
            String city = query.city == null ? "" : query.city;
            List<PoiItem> found = new ArrayList<>();
            for (PoiItem p : PlaceData.pois()) {
                if (p.getTitle().contains(keyword) || p.getSnippet().contains(keyword)) found.add(p);
            }
            found.sort(Comparator.comparing(p -> city.isEmpty() || p.getCityName().contains(city) || city.contains(p.getCityName()) ? 0 : 1));
            int from = Math.min(found.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
            ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
            // The code here is always success, whereas the AMap search reports network or key
            // failures through this code with an empty result.
            if (listener != null) listener.onPoiSearched(new PoiResult(query, page), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
