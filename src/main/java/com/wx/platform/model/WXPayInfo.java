/*
 * Mutable bean describing one purchase as it is passed into WXCommPlatform.pay. ratio, goodsCount
 * and price are ints, and the rest are strings. Nothing is checked or derived here, so a zero
 * price, a missing orderId or a goodsCount that disagrees with price all pass on unchanged. Unset
 * ints read as 0 and unset strings as null.
 */
package com.wx.platform.model;

/**
 * One order as the game hands it to the platform; price is an integer amount.
 */
public class WXPayInfo {
  /**
   * ratio and goodsCount are stored apart from price; this class never multiplies or divides them.
   */
  private int ratio;
  private int goodsCount;
  /**
   * As an int, price has no fractional part, so any scaling to minor units is up to the caller.
   */
  private int price;
  private String productId;
  private String productName;
  private String productDesc;
  private String orderId;
  private String roleId;
  private String roleName;
  private String roleLevel;
  private String serverId;
  private String serverName;
  /**
   * extraInfo is opaque text carried along with the order and never read here.
   */
  private String extraInfo;

  public int getRatio() {
    return ratio;
  }

  public void setRatio(int ratio) {
    this.ratio = ratio;
  }

  public int getGoodsCount() {
    return goodsCount;
  }

  public void setGoodsCount(int goodsCount) {
    this.goodsCount = goodsCount;
  }

  public int getPrice() {
    return price;
  }

  public void setPrice(int price) {
    this.price = price;
  }

  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public String getProductDesc() {
    return productDesc;
  }

  public void setProductDesc(String productDesc) {
    this.productDesc = productDesc;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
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

  public String getServerId() {
    return serverId;
  }

  public void setServerId(String serverId) {
    this.serverId = serverId;
  }

  public String getServerName() {
    return serverName;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public String getExtraInfo() {
    return extraInfo;
  }

  public void setExtraInfo(String extraInfo) {
    this.extraInfo = extraInfo;
  }
}
