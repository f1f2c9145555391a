// Stand-in for com.zzxy.httplibrary: the server's answer envelope, JSON {"status": int, "msg": text,
// "data": any, "result": any}. A status of 200 means success.
package com.zzxy.httplibrary;

public class QdResponse {
    private int status;
    private String msg;
    private Object data;
    private Object result;

    public boolean isSuccess() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public Object getResult() {
        return result;
    }
}
