package org.cocos2dx.javascript.service.login;

/**
 * A login request from the game's scripts; it carries nothing yet.
 */
public class LoginReq {
}
