/*
 * Gson model of one shop of a brand: its id, code, stored password text and names and addresses in
 * two languages. All fields are filled only by parsing and are null when their key is absent.
 */
package com.fenletor.label.main.model.brands;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A shop of a brand. shop_password is the Base64 AES text that AskBrands decrypts and compares
 * with the typed password.
 */
public class BrandShop implements Serializable {

    private static final long serialVersionUID = 6603857314562293380L;

    @SerializedName("shop_id")
    @Expose
    private Long shopId;

    @SerializedName("shop_code")
    @Expose
    private String shopCode;

    /**
     * Holds the encrypted text, not the password itself; comparing it with typed input directly
     * never matches.
     */
    @SerializedName("shop_password")
    @Expose
    private String shopPassword;

    /**
     * The En and Tc pairs hold the English and Chinese versions of the same text; a caller picks
     * one by the chosen language.
     */
    @SerializedName("shop_name_en")
    @Expose
    private String shopNameEn;

    @SerializedName("shop_name_tc")
    @Expose
    private String shopNameTc;

    @SerializedName("shop_address_en")
    @Expose
    private String shopAddressEn;

    @SerializedName("shop_address_tc")
    @Expose
    private String shopAddressTc;

    /**
     * Null when the reply has no "shop_id".
     */
    public Long getShopId() {
        return shopId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopPassword() {
        return shopPassword;
    }

    public String getShopNameEn() {
        return shopNameEn;
    }

    public String getShopNameTc() {
        return shopNameTc;
    }

    public String getShopAddressEn() {
        return shopAddressEn;
    }

    public String getShopAddressTc() {
        return shopAddressTc;
    }
}
