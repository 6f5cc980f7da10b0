/*
 * Holds one display text as parsed by Gson: a key and its English and Chinese versions. There are
 * no setters or constructor arguments, so instances come only from Gson parsing.
 */
package com.fenletor.label.main.model.Labels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One display text of the labels file: a key with its English and Chinese texts. GetLabel matches
 * keys ignoring case.
 */
public class Label implements Serializable {

    private static final long serialVersionUID = 4236101752931675410L;

    @SerializedName("key")
    @Expose
    private String key;

    /**
     * Null when the JSON entry has no "label_en"; the same holds for label_tc below.
     */
    @SerializedName("label_en")
    @Expose
    private String labelEn;

    @SerializedName("label_tc")
    @Expose
    private String labelTc;

    public String getKey() {
        return key;
    }

    public String getLabelEn() {
        return labelEn;
    }

    public String getLabelTc() {
        return labelTc;
    }
}
