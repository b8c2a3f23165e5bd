// Part of the stand-in for the YYH pay SDK: one payment's details, kept as built.
package com.yyh.sdk;

public class PayParams {
	public int waresid;
	public String cporderid;

	public PayParams buildWaresid(int waresid) {
		this.waresid = waresid;
		return this;
	}

	public PayParams buildCporderid(String cporderid) {
		this.cporderid = cporderid;
		return this;
	}
}
