/*
 * Mutable bean of role and zone details that the game fills in before a submitRoleData call. Every
 * field except typeId is a string, including the level, vip and both times, so callers format
 * numbers themselves. Nothing is validated. Unset strings stay null, and an unset typeId reads as
 * 0, which the class comment treats as entering a server.
 */
package com.wx.platform.model;

/**
 * Role data reported to the channel and the plugins. typeId 0 enters a server, 1 creates a role, 2 levels up.
 */
public class SubmitData {
  /**
   * Not range-checked: a value outside 0, 1 and 2 is stored as given.
   */
  private int typeId;
  private String roleId;
  private String roleName;
  private String roleLevel;
  private String zoneId;
  private String zoneName;
  private String vip;
  private String partyName;
  /**
   * createRoleTime and onLineTime are plain strings; this class enforces no unit or format for
   * them.
   */
  private String createRoleTime;
  private String onLineTime;
  /**
   * Filled in separately from WXUser; nothing in this class copies the login uid or name into
   * these fields.
   */
  private String sdkUid;
  private String sdkName;

  public int getTypeId() {
    return typeId;
  }

  public void setTypeId(int typeId) {
    this.typeId = typeId;
  }

  public String getRoleId() {
    return roleId;
  }

  public void setRoleId(String roleId) {
    this.roleId = roleId;
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public String getRoleLevel() {
    return roleLevel;
  }

  public void setRoleLevel(String roleLevel) {
    this.roleLevel = roleLevel;
  }

  public String getZoneId() {
    return zoneId;
  }

  public void setZoneId(String zoneId) {
    this.zoneId = zoneId;
  }

  public String getZoneName() {
    return zoneName;
  }

  public void setZoneName(String zoneName) {
    this.zoneName = zoneName;
  }

  public String getVip() {
    return vip;
  }

  public void setVip(String vip) {
    this.vip = vip;
  }

  public String getPartyName() {
    return partyName;
  }

  public void setPartyName(String partyName) {
    this.partyName = partyName;
  }

  public String getCreateRoleTime() {
    return createRoleTime;
  }

  public void setCreateRoleTime(String createRoleTime) {
    this.createRoleTime = createRoleTime;
  }

  public String getOnLineTime() {
    return onLineTime;
  }

  public void setOnLineTime(String onLineTime) {
    this.onLineTime = onLineTime;
  }

  public String getSdkUid() {
    return sdkUid;
  }

  public void setSdkUid(String sdkUid) {
    this.sdkUid = sdkUid;
  }

  public String getSdkName() {
    return sdkName;
  }

  public void setSdkName(String sdkName) {
    this.sdkName = sdkName;
  }
}
