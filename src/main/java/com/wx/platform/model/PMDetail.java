/*
 * Plain holder for one pay method's type string; paytype stays null until it is set.
 */
package com.wx.platform.model;

/**
 * One pay method that the platform offers for an order.
 */
public class PMDetail {
  private String paytype;

  public String getPaytype() {
    return paytype;
  }

  public void setPaytype(String paytype) {
    this.paytype = paytype;
  }
}
