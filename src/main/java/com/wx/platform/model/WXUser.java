/*
 * Mutable bean for the logged-in account. uid and name identify the user, channelId and
 * channelName identify the channel it came through, and data is passed on without being read.
 * Every field starts null and changes only through its setter.
 */
package com.wx.platform.model;

/**
 * The logged-in user; data is the login data the game server checks.
 */
public class WXUser {
  private String uid;
  private String name;
  private String channelId;
  private String channelName;
  private String data;

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getChannelId() {
    return channelId;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public String getChannelName() {
    return channelName;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }
}
