/*
 * Holds an ad error's numeric code and message, which stay fixed after construction. The
 * no-argument form leaves the code at 0 and the message null.
 */
package com.qq.e.comm.util;

/**
 * 广告错误码封装类
 * 
 */
public class AdError {

	private int errorCode;
	private String errorMsg;

	public AdError(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}
	
	public AdError() {
		
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
