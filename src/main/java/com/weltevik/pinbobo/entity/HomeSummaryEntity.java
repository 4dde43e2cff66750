/*
 * Home page summary: overall trade, factory and user figures and two carousel lists whose entries
 * each hold content, a creator id and a creation time.
 */
package com.weltevik.pinbobo.entity;

import java.io.Serializable;
import java.util.List;

public class HomeSummaryEntity implements Serializable {

    public String id;
    public ComprehensiveSummaryBean comprehensiveSummary;
    public List<HeaderCarouselsBean> headerCarousels;
    public List<TradeCarouselsBean> tradeCarousels;


    public static class ComprehensiveSummaryBean implements Serializable{

        public Integer tradeAmount;
        public Integer tradeCount;
        public Integer factoryCount;
        public Integer userCount;

    }

    public static class HeaderCarouselsBean implements Serializable{

        public String content;
        /**
         * creatorId is Object, so any value type is accepted and must be checked before use.
         */
        public Object creatorId;
        public String creationTime;

    }

    /**
     * Same three fields as HeaderCarouselsBean, but a separate type.
     */
    public static class TradeCarouselsBean implements Serializable{

        public String content;
        public Object creatorId;
        public String creationTime;

    }
}
