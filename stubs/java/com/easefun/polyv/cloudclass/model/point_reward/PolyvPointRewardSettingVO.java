// Stand-in for com.easefun.polyv.cloudclass.model.point_reward.PolyvPointRewardSettingVO (Polyv
// live SDK, not served): the gifts a viewer may give.
package com.easefun.polyv.cloudclass.model.point_reward;

public class PolyvPointRewardSettingVO {

    public static class GoodsBean {
        private int goodId;
        private String goodName;
        private String goodImg;
        private double goodPrice;
        private String goodEnabled;

        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public void setGoodImg(String goodImg) {
            this.goodImg = goodImg;
        }

        public double getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(double goodPrice) {
            this.goodPrice = goodPrice;
        }

        public String getGoodEnabled() {
            return goodEnabled;
        }

        public void setGoodEnabled(String goodEnabled) {
            this.goodEnabled = goodEnabled;
        }
    }
}
