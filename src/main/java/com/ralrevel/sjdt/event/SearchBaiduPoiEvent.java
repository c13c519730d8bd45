/*
 * Result event that adds a PoiBean list to the base fields; setList returns this, so calls can be
 * chained.
 */
package com.ralrevel.sjdt.event;

import com.ralrevel.sjdt.bean.PoiBean;

import java.util.List;

/**
 * 百度poi搜索结果
 */
public class SearchBaiduPoiEvent extends BaseMessageEvent {
    private List<PoiBean> list;

    public List<PoiBean> getList() {
        return list;
    }

    public SearchBaiduPoiEvent setList(List<PoiBean> list) {
        this.list = list;
        return this;
    }
}
