/*
 * Gson model of one brand: its id, code, two logo URLs and its shops. Every field is filled by
 * parsing, and a key that is absent leaves its field null.
 */
package com.fenletor.label.main.model.brands;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A brand of brands.json. The brand code also prefixes the brand's local file names, and the two
 * logos are URLs that are downloaded separately.
 */
public class Brand implements Serializable {

    private static final long serialVersionUID = -3364915538711270213L;

    /**
     * Boxed Long, so it is null when "brand_id" is missing, and unboxing it then throws.
     */
    @SerializedName("brand_id")
    @Expose
    private Long brandId;

    /**
     * Used as a file-name prefix, so a null code would put the text "null" into those names.
     */
    @SerializedName("brand_code")
    @Expose
    private String brandCode;

    @SerializedName("brand_logo_small")
    @Expose
    private String brandLogoSmall;

    @SerializedName("brand_logo_large")
    @Expose
    private String brandLogoLarge;

    /**
     * Null, not empty, when the reply has no "BrandShops" key. Note that this key is capitalised,
     * unlike the others.
     */
    @SerializedName("BrandShops")
    @Expose
    private List<BrandShop> brandShops = null;

    public Long getBrandId() {
        return brandId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandLogoSmall() {
        return brandLogoSmall;
    }

    public String getBrandLogoLarge() {
        return brandLogoLarge;
    }

    /**
     * The list is returned as stored, so changes made through it also change this Brand.
     */
    public List<BrandShop> getBrandShops() {
        return brandShops;
    }
}
