// Stand-in for com.gutils' server envelope: {"code":0,"msg":"...","data":...}; code 0 is success.
package com.gutils.retrofit2;

public class WrapperRspEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
