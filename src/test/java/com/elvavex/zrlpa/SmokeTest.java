package com.elvavex.zrlpa;

import static org.junit.Assert.assertEquals;

import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.common.Urls;

import org.junit.Test;

public class SmokeTest extends AppTestBase {
  @Test
  public void baseAddressSettingPointsRequestsAtTheServer() {
    assertEquals(server.baseUrl(), ZalnoZaApplication.getBaseUrl());
    assertEquals(server.baseUrl(), Urls.BASE_URL);
  }
}
