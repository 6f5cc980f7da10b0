/*
 * Holds one spinner entry. The fields stay null until they are set, and the null fields are what
 * mark the first entry. Its name and address are already in the chosen language, and the entry
 * does not switch language by itself.
 */
package com.fenletor.label.main.ui.brands.model;

import com.fenletor.label.main.model.brands.BrandShop;

/**
 * One entry of the shop spinner: the shop's code, password and its name and address in the
 * chosen language. The first "please select" entry has no shop code and no brandShop.
 */
public class Shop {

    /**
     * Null for the first entry, so a caller should check it before using the code.
     */
    private String shopCode;
    /**
     * The shop password as downloaded, Base64 AES text.
     */
    private String shopPassword;
    private String shopName;
    private String shopAddress;
    /**
     * The downloaded shop, or null for the "please select" entry.
     */
    private BrandShop brandShop;

    public Shop() {
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopPassword() {
        return shopPassword;
    }

    /**
     * Stored exactly as received; nothing here decodes or compares it.
     */
    public void setShopPassword(String shopPassword) {
        this.shopPassword = shopPassword;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public BrandShop getBrandShop() {
        return brandShop;
    }

    /**
     * Kept by reference; changes made to the BrandShop elsewhere show through getBrandShop.
     */
    public void setBrandShop(BrandShop brandShop) {
        this.brandShop = brandShop;
    }
}
