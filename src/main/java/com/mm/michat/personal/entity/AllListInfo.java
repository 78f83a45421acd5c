/*
 * Holds one entry of a list response that Gson fills from JSON, each public field bound to the
 * JSON key named in its annotation; the class has no behaviour of its own.
 */
package com.mm.michat.personal.entity;

import com.google.gson.annotations.SerializedName;

public class AllListInfo {

	/**
	 * Every field is a String, so a key missing from the JSON leaves null and any numeric value
	 * arrives as text for the caller to parse.
	 */
	@SerializedName("userid")
	public String userid;
	@SerializedName("friendly")
	public String friendly;
	@SerializedName("nexttitle")
	public String nexttitle;
	@SerializedName("memotext")
	public String memotext;
	@SerializedName("friendtitle")
	public String friendtitle;
	@SerializedName("difffriendly")
	public String difffriendly;
	@SerializedName("wc")
	public String wc;
	@SerializedName("plutevalue")
	public String plutevalue;
	@SerializedName("age")
	public String age;
	@SerializedName("smallheadpho")
	public String smallheadpho;
	@SerializedName("dateline")
	public String dateline;
	@SerializedName("goldcoin")
	public String goldcoin;
	@SerializedName("nickname")
	public String nickname;
	@SerializedName("charmvalue")
	public String charmvalue;
	@SerializedName("sex")
	public String sex;
	@SerializedName("usernum")
	public String usernum;
	@SerializedName("verify")
	public String verify;

}
