/*
 * Gson model of a reply that carries only a status code, set by parsing and never changed
 * afterwards.
 */
package com.fenletor.label.main.model.status_only_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the SubmitFamous action, which Retrofit's Gson converter parses directly. Only
 * Status is read: 0 means success.
 */
public class Status implements Serializable {

    private static final long serialVersionUID = -6262316707480941172L;

    /**
     * Boxed Long, so a missing "Status" stays null; callers compare it with 0 and would then throw.
     */
    @SerializedName("Status")
    @Expose
    private Long status;

    /**
     * Returns the boxed value as parsed, so the caller sees null when the reply lacked "Status".
     */
    public Long getStatus() {
        return status;
    }
}
