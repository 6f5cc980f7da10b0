/*
 * Gson model of one shop's downloaded favourites: shop code, member id and login, and the
 * favourite list entries. All fields come only from parsing and are null when their key is absent.
 */
package com.fenletor.label.main.model.datas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The downloaded favourite lists of one shop, one entry of the "Famous" array. It is the download
 * twin of favourite.ShopCodesFavourite, but with snake_case keys and the member id.
 */
public class Famou implements Serializable {

    private static final long serialVersionUID = -4830125742964395104L;

    /**
     * The shop this entry belongs to, matched by code rather than by id.
     */
    @SerializedName("shop_code")
    @Expose
    private String shopCode;

    /**
     * Boxed Long, so it stays null when absent; unboxing it to long then throws.
     */
    @SerializedName("member_id")
    @Expose
    private Long memberId;

    /**
     * The login text of the member named by member_id; it stays null if "member_login" is missing.
     */
    @SerializedName("member_login")
    @Expose
    private String memberLogin;

    /**
     * Null, not empty, when the JSON has no "FamousList" key.
     */
    @SerializedName("FamousList")
    @Expose
    private List<FamousList> famousList = null;

    public String getShopCode() {
        return shopCode;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getMemberLogin() {
        return memberLogin;
    }

    public List<FamousList> getFamousList() {
        return famousList;
    }
}
