/*
 * Copies one JSON object's name, id, tel, normal and selected values into a bank record; resume is
 * never filled here.
 */
package com.sylevo.cp365.caipiaodata;

import org.json.JSONObject;

public class BankInfoData
{
	public String bankname;
	public String bankid;
	public String bankphone;
	public String bankimgnormal;
	public String bankimgselected; 
	public String resume;

	public static BankInfoData parsebankInfo(JSONObject jsonobj)
	{
		BankInfoData bankinfo = new BankInfoData();
		parsebankInfo(jsonobj, bankinfo);
		return bankinfo;
	}

	/**
	 * A null bankinfo skips everything; otherwise jsonobj must be non-null. Missing keys leave
	 * fields null rather than empty.
	 */
	public static void parsebankInfo(JSONObject jsonobj, BankInfoData bankinfo)
	{
		if (bankinfo != null)
		{
			bankinfo.bankname = jsonobj.optString("name", null);
			bankinfo.bankid = jsonobj.optString("id", null);
			bankinfo.bankphone = jsonobj.optString("tel", null);
			bankinfo.bankimgnormal = jsonobj.optString("normal", null);
			bankinfo.bankimgselected = jsonobj.optString("selected", null);
		}
	}
}
