// Stand-in for the WX platform sign-in SDK's init parameters (outside code, not served here).
package com.wx.sdk.model;

public class InitInfo {
  private String aid;
  private String channelId;
  private String site;
  private String key;

  public String getAid() {
    return aid;
  }

  public void setAid(String aid) {
    this.aid = aid;
  }

  public String getChannelId() {
    return channelId;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public String getSite() {
    return site;
  }

  public void setSite(String site) {
    this.site = site;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }
}
