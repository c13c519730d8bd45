/*
 * Holder for nested event subclasses. None of them adds fields except StreetViewListMessageEvent,
 * which adds an international flag. Subscribers match on the nested type to know which request's
 * result has arrived.
 */
package com.ralrevel.sjdt.event;

public class StreetMessageEvent {
    /**
     * 返回国家
     */
    public static class CountrysMessageEvent extends BaseMessageEvent {

    }
    /**
     * 国家列表
     */
    public static class CountryListMessageEvent extends BaseMessageEvent {

    }

    /**
     * 返回搜索的列表
     */
    public static class SearchOverseasListMessageEvent extends BaseMessageEvent {

    }
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent {

    }

    /**
     * 返回街景列表
     */
    public static class PanoramaListMessageEvent extends BaseMessageEvent {

    }
    /**
     * 返回街景列表
     */
    public static class StreetViewListMessageEvent extends BaseMessageEvent {
        public boolean international;
    }

    public static class BaiduLocationMessageEvent extends BaseMessageEvent {

    }
}
