/*
 * Receives the LoginResp that SDKClass.onUserLoginCallback passes to the game, on success or
 * failure.
 */
package org.cocos2dx.javascript.service;

import org.cocos2dx.javascript.service.login.LoginResp;

public interface ILoginRespListener {
    void onLoginResp(LoginResp resp);
}
