package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * A sales activity (/app/activity/singleDay/...): its page, the time it runs (epoch milliseconds)
 * and the goods it covers.
 */
public class ActionDetail {
    private String url;
    private long start;
    private long end;
    private List<GoodsItem> goodsList;

    public String getUrl() { return url; }
    public long getStart() { return start; }
    public long getEnd() { return end; }
    public List<GoodsItem> getGoodsList() { return goodsList; }

    public static class GoodsItem {
        private int goodsId;
        private int goodsType;

        public int getGoodsId() { return goodsId; }
        public int getGoodsType() { return goodsType; }
    }
}
