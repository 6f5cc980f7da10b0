/*
 * Top of the favourites hierarchy: one shop code and member login with their FamousList entries,
 * each of which holds ListItem entries, all bound by Gson to the JSON keys in their SerializedName
 * annotations.
 */
package com.fenletor.label.main.model.favourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopCodesFavourite implements Serializable {

    private static final long serialVersionUID = -7001140544847606116L;

    @Expose
    @SerializedName("ShopCode")
    private String shopCode;

    @Expose
    @SerializedName("MemberLogin")
    private String memberLogin;

    @Expose
    @SerializedName("FamousList")
    private List<FamousList> famousList = null;

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getMemberLogin() {
        return memberLogin;
    }

    public void setMemberLogin(String memberLogin) {
        this.memberLogin = memberLogin;
    }

    public List<FamousList> getFamousList() {
        return famousList;
    }

    public void setFamousList(List<FamousList> famousList) {
        this.famousList = famousList;
    }
}
