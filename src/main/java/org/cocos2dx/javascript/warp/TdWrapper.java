/*
 * Forwards game analytics events, passed in as JSON strings, to the TalkingDataGA SDK.
 * applicationCreate initialises the SDK with the dx_tdId game value and a channel id built from
 * SDKWrapper. tdAccount creates the static account that tdAccountLevelUp later updates. The
 * charge, item-use and custom-event methods each parse their string and make one SDK call. In
 * every method that parses, a JSONException from a malformed or incomplete string is caught and
 * printed, so that event is dropped and no error reaches the caller.
 */
package org.cocos2dx.javascript.warp;

import android.content.Context;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.libs.utils.DxLog;
import org.cocos2dx.javascript.libs.utils.Util;
import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONException;
import org.json.JSONObject;

public class TdWrapper extends SDKClass {
    private static String Tag="TdWrapper";
    /**
     * Static, and set only by tdAccount. tdAccountLevelUp uses it; a level-up before any
     * tdAccount has no account to update and is dropped.
     */
    private static TDGAAccount account;
    @Override
    public void applicationCreate(Context context) {
        super.applicationCreate(context);
        String td_appId=SDKWrapper.getInstance().getGameValue("dx_tdId");
        DxLog.d(Tag,"applicationCreate:dx_tdId:"+td_appId);
        // Wraps the SDKWrapper channel id; for example channel "7" becomes "td_7_native".
        String channelId ="td_"+ SDKWrapper.getInstance().getChannelId()+"_native";
        DxLog.d(Tag,"test");
        DxLog.d(Tag,channelId);
        TalkingDataGA.init(context,td_appId,channelId);


    }

    @Override
    public void tdAccount(String data) {
        super.tdAccount(data);
        DxLog.d(Tag+":tdAccount",data);
        try {
            JSONObject rootJson = new JSONObject(data);
            // The account is stored before the other fields are read. If level, gameServer or
            // accountName is missing or has the wrong type, the account is still kept, with only
            // the fields set before the failure.
            account=TDGAAccount.setAccount(rootJson.getString("accountId"));
            account.setLevel(rootJson.getInt("level")); //设置等级
            // gameServer must be numeric in the JSON, either a number or a numeric string. It is
            // read as an int and sent as text, so 12 becomes "12".
            account.setGameServer(String.valueOf(rootJson.getInt("gameServer"))); //用户的区服。
            account.setAccountName(rootJson.getString("accountName")); //帐号名称
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    @Override
    public void tdAccountLevelUp(String data) {
        super.tdAccountLevelUp(data);
        DxLog.d(Tag,data);
        try {
            JSONObject rootJson=new JSONObject(data);

            // Without an earlier successful tdAccount, the level is neither read nor sent.
            if (account != null) {
                account.setLevel(rootJson.getInt("level")); //用户等级变化时更新等级
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void tdChargeRequest(String data) {
        super.tdChargeRequest(data);
        DxLog.d(Tag,data);
        try {
            JSONObject rootJson=new JSONObject(data);
            // All six keys are required. currencyAmount and virtualCurrencyAmount are read as
            // doubles, so a JSON integer such as 6 is accepted as 6.0.
            TDGAVirtualCurrency.onChargeRequest(rootJson.getString("orderId"), rootJson.getString("iapId"),
                    rootJson.getDouble("currencyAmount"),
                    rootJson.getString("currencyType"),
                    rootJson.getDouble("virtualCurrencyAmount"),
                    rootJson.getString("paymentType"));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void tdChargeSuccess(String data) {
        super.tdChargeSuccess(data);
        DxLog.d(Tag+":tdAccount",data);

        try {
            JSONObject rootJson = new JSONObject(data);
            // Only orderId is read; any other keys in the string are ignored.
            TDGAVirtualCurrency.onChargeSuccess(rootJson.getString("orderId"));
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * tdReward, tdPurchase and the three mission methods below only delegate to super and send
     * nothing to TalkingDataGA here.
     */
    @Override
    public void tdReward(String data) {
        super.tdReward(data);
    }

    @Override
    public void tdPurchase(String data) {
        super.tdPurchase(data);
    }

    @Override
    public void tdUse(String data) {
        super.tdUse(data);
        DxLog.d(Tag,data);
        try {
            JSONObject rootJson=new JSONObject(data);
            // itemNumber goes through getInt, which truncates a fractional value, so 2.7 becomes
            // 2.
            TDGAItem.onUse(rootJson.getString("item"),
                    rootJson.getInt("itemNumber"));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void tdMissionBegin(String data) {
        super.tdMissionBegin(data);
    }

    @Override
    public void tdMissionFailed(String data) {
        super.tdMissionFailed(data);
    }

    @Override
    public void tdMissionCompleted(String data) {
        super.tdMissionCompleted(data);
    }

    @Override
    public void tdEvent(String data) {
        super.tdEvent(data);
        DxLog.d(Tag,data);
        try {
            JSONObject rootJson= new JSONObject(data);
            String eventId=rootJson.getString("eventId");
            DxLog.d(Tag+":eventId:",eventId);
            // If eventData is present, it must be a JSON object; Util.jsonToMap converts its
            // entries, and they are sent with the event. Any other value makes getJSONObject
            // throw, and nothing is sent. Without the key, only the event id is sent.
            if(rootJson.has("eventData")){
                JSONObject jsonObject=rootJson.getJSONObject("eventData");
                DxLog.d(Tag+":eventId2:",jsonObject==JSONObject.NULL?"sss":"sssssss");
                Map<String,Object> map= Util.jsonToMap(jsonObject);
                DxLog.d(Tag+":data:",map.toString());
                TalkingDataGA.onEvent(eventId,map
                );
            }else {
                DxLog.d(Tag+":eventId3:",eventId);
                TalkingDataGA.onEvent(eventId);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

}
