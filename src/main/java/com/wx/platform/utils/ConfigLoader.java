/*
 * Singleton that parses the bundled properties asset into a WXSetting each time load is called.
 * Nothing is cached, so every call reopens the asset. A failure to open or read gives the empty,
 * unsuccessful setting instead of an exception, so callers check isSuccessful.
 */
package com.wx.platform.utils;

import android.content.Context;

import com.wx.common.tools.LogTools;
import com.wx.platform.model.WXSetting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the WX config from assets/wx_config.properties.
 */
public class ConfigLoader {
  private static final String FILE = "wx_config.properties";
  private static ConfigLoader instance;

  private ConfigLoader() {
  }

  public static synchronized ConfigLoader getInstance() {
    if (instance == null) {
      instance = new ConfigLoader();
    }
    return instance;
  }

  /**
   * A successful setting with every key of the file; an empty, unsuccessful one when it can't be
   * read.
   */
  public WXSetting load(Context context) {
    Properties properties = new Properties();
    try (InputStream in = context.getAssets().open(FILE)) {
      // Reading through a UTF-8 Reader keeps non-ASCII values intact, where Properties.load on a
      // raw stream would assume ISO-8859-1.
      properties.load(new InputStreamReader(in, "UTF-8"));
    } catch (IOException e) {
      LogTools.e("ConfigLoader", FILE + " not loaded: " + e);
      return new WXSetting();
    }
    Map<String, String> values = new HashMap<>();
    for (String key : properties.stringPropertyNames()) {
      // Trimming removes trailing spaces, so a line "n = 5 " yields "5", which getInt can parse.
      values.put(key, properties.getProperty(key).trim());
    }
    return new WXSetting(values, true);
  }
}
