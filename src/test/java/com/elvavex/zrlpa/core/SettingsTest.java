/*
 * Stores one value of each preference type plus a base address, simulates a restart and checks
 * that everything reads back. It also checks that missing or removed string lists read as empty.
 */
package com.elvavex.zrlpa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.common.Urls;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Stored settings survive a restart of the app. */
public class SettingsTest extends AppTestBase {

  /**
   * Running onCreate again on the same application object stands for a restart, so values must
   * come back from storage or from what onCreate reloads.
   */
  private static void restart() {
    ZalnoZaApplication app = (ZalnoZaApplication) RuntimeEnvironment.getApplication();
    app.onCreate();
  }

  @Test
  public void settingsSurviveARestart() {
    SPHelper.putInt("pref_select_major_id", 7);
    SPHelper.putString("pref_selectmajor_coursename", "执业药师");
    SPHelper.putBoolean("show_protocol_dialog", false);
    SPHelper.putFloat("CURRENT_TEXT_SIZE_PERCENT", 1.14f);
    SPHelper.putLong("showFireworksTime", 42L);
    SPHelper.putStrListValue("search_history", List.of("药理学", "药剂学"));
    ZalnoZaApplication.setBaseUrl("http://127.0.0.1:1/api/");

    restart();

    assertEquals(7, SPHelper.getInt("pref_select_major_id", 0));
    assertEquals("执业药师", SPHelper.getString("pref_selectmajor_coursename", ""));
    assertEquals(false, SPHelper.getBoolean("show_protocol_dialog", true));
    // The float is compared with a delta of 0, so it must come back exactly as 1.14f.
    assertEquals(1.14f, SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", 1f), 0f);
    assertEquals(42L, SPHelper.getLong("showFireworksTime", 0L));
    assertEquals(List.of("药理学", "药剂学"), SPHelper.getStrListValue("search_history"));
    assertEquals("http://127.0.0.1:1/api/", ZalnoZaApplication.getBaseUrl());
    // Urls.BASE_URL matching too shows onCreate reloads the stored address into it.
    assertEquals("http://127.0.0.1:1/api/", Urls.BASE_URL);
  }

  @Test
  public void removedOrMissingListsReadEmpty() {
    // A key never stored reads as an empty list, not null.
    assertTrue(SPHelper.getStrListValue("never_stored").isEmpty());
    SPHelper.putStrListValue("search_history", List.of("a"));
    SPHelper.removeStrList("search_history");
    assertTrue(SPHelper.getStrListValue("search_history").isEmpty());
  }
}
