// Part of the stand-in for the YYH pay SDK: the game's details handed to singleInit.
package com.yyh.sdk;

public class CPInfo {
	public boolean needAccount;
	public String appid;
	public String privateKey;
	public String publicKey;
	public int orientation;
}
