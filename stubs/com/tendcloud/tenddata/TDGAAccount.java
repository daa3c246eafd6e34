// Stand-in for TalkingData's game analytics SDK (outside code, not served here): logs each call
// with its arguments.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setLevel(int level) {
        Log.i(TalkingDataGA.TAG, "setLevel " + accountId + " " + level);
    }

    public void setGameServer(String gameServer) {
        Log.i(TalkingDataGA.TAG, "setGameServer " + accountId + " " + gameServer);
    }

    public void setAccountName(String accountName) {
        Log.i(TalkingDataGA.TAG, "setAccountName " + accountId + " " + accountName);
    }
}
