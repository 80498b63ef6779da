/*
 * Bundles display text, a checked flag and an int price. The constructor sets all three, and the
 * fields stay public for later change.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * 我的账户请求参数
 */
public class MyAccountRequestEntity {

    public String priceText;

    public boolean isChecked;

    public int price;

    public MyAccountRequestEntity(String priceText, boolean isChecked, int price) {
        this.priceText = priceText;
        this.isChecked = isChecked;
        this.price = price;
    }
}
