/*
 * Told by SDKClass.onLogoutSuccessAnd that a logout finished; the callback carries no data.
 */
package org.cocos2dx.javascript.service;

public interface ILogoutRespListenner {
    void onLogoutSuccess();
}
