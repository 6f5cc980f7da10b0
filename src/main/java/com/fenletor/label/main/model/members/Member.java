/*
 * Gson model of one member of a brand: id, login, stored password text, name and email. The fields
 * are set only by parsing and are null when their key is absent.
 */
package com.fenletor.label.main.model.members;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A member (user) of a brand, from &lt;brand_code&gt;members.json. password is the Base64 AES text
 * that the login screens decrypt before comparing.
 */
public class Member implements Serializable {

    private static final long serialVersionUID = -1184350915723402641L;

    @SerializedName("member_id")
    @Expose
    private Long memberId;

    /**
     * The name the user types at login, compared with the typed text.
     */
    @SerializedName("login")
    @Expose
    private String login;

    /**
     * Encrypted text, so it must be decrypted before any comparison with typed input.
     */
    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Null when the reply has no "member_id".
     */
    public Long getMemberId() {
        return memberId;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
