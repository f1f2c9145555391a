package com.qq.e.comm.util;

/**
 * 广告错误码封装类
 * 
 */
public class AdError {

	private int ल;
	private String ၜ;

	public AdError(int errorCode, String errorMsg) {
		this.ल = errorCode;
		this.ၜ = errorMsg;
	}
	
	/**
	 * Leaves the error code at 0 and the message null.
	 */
	public AdError() {
		
	}

	public int getErrorCode() {
		return ल;
	}

	public String getErrorMsg() {
		return ၜ;
	}
}
