/*
 * Gson model of the brand download: a status code and the list of brands. The fields are set only
 * by parsing.
 */
package com.fenletor.label.main.model.brands;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the Brand action, saved verbatim as brands.json.
 */
public class Brands implements Serializable {

    private static final long serialVersionUID = 2790553166357016541L;

    /**
     * Boxed Long, so a missing "Status" stays null; callers compare it with 0 and would then throw.
     */
    @SerializedName("Status")
    @Expose
    private Long status;

    /**
     * Null, not empty, when the reply has no "Brand" key.
     */
    @SerializedName("Brand")
    @Expose
    private List<Brand> brand = null;

    public Long getStatus() {
        return status;
    }

    /**
     * Returned as stored; each Brand carries its own shop list.
     */
    public List<Brand> getBrand() {
        return brand;
    }
}
