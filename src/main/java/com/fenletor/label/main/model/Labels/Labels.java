/*
 * Gson model of the label download: a status code and the list of Label entries. Both fields come
 * only from parsing, since there are no setters.
 */
package com.fenletor.label.main.model.Labels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the Label action, saved verbatim as labels.json and parsed again by GetLabel.
 */
public class Labels implements Serializable {

    private static final long serialVersionUID = -2915846307125398274L;

    /**
     * Boxed Long, so a missing "Status" stays null; callers compare it with 0 and would then throw.
     */
    @SerializedName("Status")
    @Expose
    private Long status;

    /**
     * Null, not empty, when the reply has no "Label" key.
     */
    @SerializedName("Label")
    @Expose
    private List<Label> label = null;

    public Long getStatus() {
        return status;
    }

    /**
     * Entries keep the order of the JSON array, and nothing here removes duplicate keys.
     */
    public List<Label> getLabel() {
        return label;
    }
}
