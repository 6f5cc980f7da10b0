/*
 * Model pairing a storage_type code with its names under _en and _tc keys, read by Gson and
 * Java-serializable.
 */
package com.fenletor.label.main.model.datas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StorageType implements Serializable {
    
    /**
     * Instances saved earlier with Java serialization load only while this value stays unchanged.
     */
    private static final long serialVersionUID = 5220473957283799L;

    /**
     * All three fields are Strings, so any absent key leaves null. No primitive defaults apply
     * here.
     */
    @SerializedName("storage_type")
    @Expose
    private String storageType;

    @SerializedName("storage_type_name_en")
    @Expose
    private String storageTypeNameEn;

    @SerializedName("storage_type_name_tc")
    @Expose
    private String storageTypeNameTc;

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public String getStorageTypeNameEn() {
        return storageTypeNameEn;
    }

    public void setStorageTypeNameEn(String storageTypeNameEn) {
        this.storageTypeNameEn = storageTypeNameEn;
    }

    public String getStorageTypeNameTc() {
        return storageTypeNameTc;
    }

    public void setStorageTypeNameTc(String storageTypeNameTc) {
        this.storageTypeNameTc = storageTypeNameTc;
    }


}
