/*
 * Receives the PayResp that SDKClass.onPayCallback passes on without reading its code.
 */
package org.cocos2dx.javascript.service;

import org.cocos2dx.javascript.service.pay.PayResp;

public interface IPayRespListener {
    void onPayResp(PayResp resp);
}
