/*
 * Gson model of the print log upload reply: just a status code, set by parsing and never changed
 * afterwards.
 */
package com.fenletor.label.main.model.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the SubmitPrintLog action, parsed with Gson from the JSON body. Only Status is read:
 * 0 means success.
 */
public class Upload implements Serializable {

    private static final long serialVersionUID = 3504519021866412089L;

    /**
     * Boxed Long, so a missing "Status" stays null; callers compare it with 0 and would then throw.
     */
    @SerializedName("Status")
    @Expose
    private Long status;

    /**
     * Null when the body had no "Status"; callers must check this before unboxing.
     */
    public Long getStatus() {
        return status;
    }
}
