/*
 * Owns the app's Sentry client and adds user details to Sentry's shared context. init must run
 * first: until then mSentryClient is null and every sendSentryException overload silently drops
 * its argument. configSentryInfo attaches the logged-in user and, when the phone permissions are
 * all granted, the device's line number.
 */
package com.elvavex.zrlpa.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.hjq.permissions.XXPermissions;
import com.zalnoza.component.helper.UserUtils;

import io.sentry.Sentry;
import io.sentry.SentryClient;
import io.sentry.android.AndroidSentryClientFactory;
import io.sentry.event.Event;
import io.sentry.event.EventBuilder;
import io.sentry.event.User;

@SuppressLint("MissingPermission")
public class SentryHelper {
  private static SentryClient mSentryClient;

  public static void init(Context context) {
    // The address events go to is a stored setting (SPHelper key "pref_sentry_dsn"); runs and tests
    // point it at this machine.
    String dsn = SPHelper.getString("pref_sentry_dsn", "http://YOUR_SENTRY_PUBLIC_KEY@203.0.113.10:9000/27");
    // Sentry.init also stores the client as Sentry's static client, whose context configSentryInfo
    // later changes.
    mSentryClient = (Sentry.init(dsn, new AndroidSentryClientFactory(context)));
    // 写入一个字段environment，线上的值为Prod
    mSentryClient.setEnvironment("Prod");
  }

  public static void configSentryInfo(Context context) {
    String phone = "";
    if (UserUtils.isLogin() && UserUtils.getUserBean() != null) {
      int userId = UserUtils.getUserId();
      String userPhone = UserUtils.getUserBean().getPhone();
      // A user id of -1 becomes an empty string, while e.g. 42 becomes "42"; the phone number is
      // passed as the second User field.
      Sentry.getContext().setUser(new User(userId == -1 ? "" : String.valueOf(userId), userPhone, "", ""));
    }

    // Reads the line number only when all three permissions are granted. A missing
    // TelephonyManager returns without adding the extra, and a null number is stored as an empty
    // string.
    if (XXPermissions.isGranted(context, Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)) {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if(tm == null)
        return;
      phone = tm.getLine1Number();
      if (phone == null) {
        phone = "";
      }
      Sentry.getContext().addExtra("phone", phone);
    }
  }

  public static void sendSentryException(Throwable e) {
    if (mSentryClient != null) {
      mSentryClient.sendException(e);
    }
  }
  
  public static void sendSentryException(Event e) {
    if (mSentryClient != null) {
      mSentryClient.sendEvent(e);
    }
  }

  public static void sendSentryException(EventBuilder e) {
    if (mSentryClient != null) {
      mSentryClient.sendEvent(e);
    }
  }

}
