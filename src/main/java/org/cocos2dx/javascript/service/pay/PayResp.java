/*
 * Immutable pay result passed on by SDKClass.onPayCallback without any check of its code; the
 * tests expect 0 when paid and -1 otherwise.
 */
package org.cocos2dx.javascript.service.pay;

import org.json.JSONObject;

/**
 * code 0 is success; data may be null.
 */
public class PayResp {
    private final int code;
    private final String msg;
    private final JSONObject data;

    public PayResp(int code, String msg, JSONObject data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getData() {
        return data;
    }
}
