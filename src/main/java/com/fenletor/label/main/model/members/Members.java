/*
 * Gson model of the member download: a status code and the brand's member list. The fields come
 * only from parsing.
 */
package com.fenletor.label.main.model.members;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the LoginMember action, saved verbatim as &lt;brand_code&gt;members.json.
 */
public class Members implements Serializable {

    private static final long serialVersionUID = 8052287203341954872L;

    /**
     * Boxed Long, so a missing "Status" stays null; callers compare it with 0 and would then throw.
     */
    @SerializedName("Status")
    @Expose
    private Long status;

    /**
     * Null, not empty, when the reply has no "Member" key.
     */
    @SerializedName("Member")
    @Expose
    private List<Member> member = null;

    public Long getStatus() {
        return status;
    }

    /**
     * Returned as stored; it may be null.
     */
    public List<Member> getMember() {
        return member;
    }
}
