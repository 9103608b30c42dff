/*
 * Mutable holder for one purchase, which Sdk.report adds to pay events. String.valueOf turns
 * amount, count and price into text, so 12.5, 2 and 6.25 go out as "12.5", "2" and "6.25". Nothing
 * here ties price to amount over count, so callers set each field.
 */
package com.albeza;

public class JWOrderInfo{

private String order_id;
private String goods_id;
private String goods_name;
private double amount;
private int count;
private double price;

public String getOrder_id() {
    return order_id;
}

public void setOrder_id(String order_id) {
    this.order_id = order_id;
}

public String getGoods_id() {
    return goods_id;
}

public void setGoods_id(String goods_id) {
    this.goods_id = goods_id;
}

public String getGoods_name() {
    return goods_name;
}

public void setGoods_name(String goods_name) {
    this.goods_name = goods_name;
}

public double getAmount() {
    return amount;
}

public void setAmount(double amount) {
    this.amount = amount;
}

public int getCount() {
    return count;
}

public void setCount(int count) {
    this.count = count;
}

public double getPrice() {
    return price;
}

public void setPrice(double price) {
    this.price = price;
}
}
