/*
 * Callback types that SDKClass keeps in static fields: an init result flag, and a login success or
 * failure.
 */
package org.cocos2dx.javascript.service;

/**
 * Listeners that SDKClass shares between all SDK classes.
 */
public interface Ilistener {
    interface InitListener {
        void init(boolean isInit);
    }

    interface LoginListener {
        void onLoginSuccess();

        void onLoginFail();
    }
}
