/*
 * Model pairing a time_type code with names under _en and _tc keys, read by Gson and
 * Java-serializable.
 */
package com.fenletor.label.main.model.datas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeType implements Serializable{


	/**
	 * Must stay unchanged for previously serialized instances to load.
	 */
	private static final long serialVersionUID = 4546788111108442964L;

	/**
	 * Uses the same time_type key as Time, so a Time's timeType can be matched against this value.
	 */
	@SerializedName("time_type")
	@Expose
	private String timeType;

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

	public String getTimeTypeNameEn() {
		return timeTypeNameEn;
	}

	public void setTimeTypeNameEn(String timeTypeNameEn) {
		this.timeTypeNameEn = timeTypeNameEn;
	}

	public String getTimeTypeNameTc() {
		return timeTypeNameTc;
	}

	public void setTimeTypeNameTc(String timeTypeNameTc) {
		this.timeTypeNameTc = timeTypeNameTc;
	}

	@SerializedName("time_type_name_en")
	@Expose
	private String timeTypeNameEn;

	@SerializedName("time_type_name_tc")
	@Expose
	private String timeTypeNameTc;

}
