// Stand-in for the Insider SDK's product (see Insider.java): holds what the app sets on it.
package com.pelteno.insider;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsiderProduct {
    public final String productId;
    public final String name;
    public final String[] taxonomy;
    public final String imageUrl;
    public final double price;
    public final String currency;
    public int quantity;
    public int stock;
    public double salePrice;
    public String color;
    public String size;
    public final Map<String, Object> customAttributes = new LinkedHashMap<>();

    InsiderProduct(String productId, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        this.productId = productId;
        this.name = name;
        this.taxonomy = taxonomy;
        this.imageUrl = imageUrl;
        this.price = price;
        this.currency = currency;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCustomAttributeWithString(String key, String value) {
        customAttributes.put(key, value);
    }

    public void setCustomAttributeWithDouble(String key, double value) {
        customAttributes.put(key, value);
    }
}
