/*
 * Pairs a goodsId with a num quantity, both kept as strings, so any arithmetic on num needs
 * parsing first.
 */
package com.sylevo.cp365.caibodata;

/**
 * 单个药品
 */

public class Medicine {
    private String goodsId;
    private String num;

    public String getGoodsId() {
        return goodsId;
    }

    public String getNum() {
        return num;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
