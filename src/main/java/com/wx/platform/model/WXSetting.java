/*
 * Read-only wrapper over a string key/value config plus a flag that says whether the config really
 * loaded. Lookups fall back to "" or 0 for absent keys, so callers need no null checks.
 */
package com.wx.platform.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The WX config. new WXSetting() is empty and not successful; ConfigLoader builds the loaded one.
 */
public class WXSetting {
  private final Map<String, String> values;
  private final boolean successful;

  public WXSetting() {
    this(new HashMap<String, String>(), false);
  }

  /**
   * The map is stored as given, not copied, so later changes to it show through the lookups.
   */
  public WXSetting(Map<String, String> values, boolean successful) {
    this.values = values;
    this.successful = successful;
  }

  public boolean isSuccessful() {
    return successful;
  }

  public boolean containsKey(String key) {
    return values.containsKey(key);
  }

  /**
   * "" when the key is absent.
   */
  public String getString(String key) {
    String value = values.get(key);
    return value == null ? "" : value;
  }

  /**
   * 0 when the key is absent.
   */
  public int getInt(String key) {
    String value = values.get(key);
    // A present but non-numeric value such as "abc" makes Integer.parseInt throw
    // NumberFormatException; only an absent key yields 0.
    return value == null ? 0 : Integer.parseInt(value);
  }
}
