/*
 * Drives the address, education, avatar, gender, nickname and certificate screens under
 * Robolectric, then checks what the test server stored for the logged-in user. A child screen's
 * result is handed back to its caller with receiveResult after the child finishes. Picture choices
 * are built from a seven-byte file in the app's cache directory. Each upload is then fetched back
 * over HTTP and its length compared with seven. freshPictureSelector runs before and after every
 * test, so the selector's static state does not leak between them.
 */
package com.elvavex.zrlpa.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.mine.activity.EducationActivity;
import com.elvavex.zrlpa.function.mine.activity.UserAddressActivity;
import com.elvavex.zrlpa.function.mine.activity.UserAddressDetailActivity;
import com.elvavex.zrlpa.function.mine.activity.UserCenterActivity;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.ui.mine.activity.SubmitCertificateActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;

/** Addresses with the area picker, education, the avatar and gender, and certificate pictures. */
public class ProfileTest extends AccountTestBase {

  /**
   * The picture selector ignores an opening within 800 ms of the last one; the test clock starts
   * anew in each test, so an opening in an earlier test would hide this one (and this one a later).
   */
  @Before
  @After
  public void freshPictureSelector() throws Exception {
    PictureSelectionConfig.destroy();
    // lastClickTime is a private static field, so it is set by reflection with a null target.
    // Setting it to 0 puts the next opening well past the 800 ms window.
    Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
    last.setAccessible(true);
    last.setLong(null, 0);
  }

  private static JsonObject user() {
    // The users table row whose userId is USER_ID; the tests read saved profile fields from it.
    return Json.first(server.state().table("users"), u -> Json.i(u, "userId") == USER_ID);
  }

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Saves the address screen and hands its result to the list, as the list's callback gets it. */
  private static void saveInto(UserAddressActivity list, Intent opened, UserAddressDetailActivity detail) {
    click(detail.findViewById(R.id.tv_save));
    // The detail finishes once the server accepts the save. Only then is its result code final,
    // and it is passed to the list with no data.
    waitUntil("saved", detail::isFinishing);
    shadowOf(list).receiveResult(opened, shadowOf(detail).getResultCode(), null);
  }

  /** A picture file as the selector hands it on (compressed path set). */
  private static List<LocalMedia> picture(String name) throws Exception {
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    // The file is seven bytes long, which is the size that served() must report for an upload of
    // it.
    Files.write(f.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
    LocalMedia m = new LocalMedia();
    m.setPath(f.getPath());
    m.setCompressPath(f.getPath());
    m.setCompressed(true);
    m.setMimeType("image/png");
    // A mutable list, so a caller can addAll a second picture to it.
    return new ArrayList<>(Collections.singletonList(m));
  }

  /** The size of an upload as the server serves it back. */
  private static int served(String key) throws Exception {
    // Downloads the upload from the server's files/upload path and returns its byte count.
    Request get = new Request.Builder().url(server.baseUrl() + "files/upload/" + key).build();
    return new OkHttpClient().newCall(get).execute().body().bytes().length;
  }

  @Test
  public void addressAddedWithTheAreaPickerEditedAndDeletedReachesTheServerAndTheList() throws Exception {
    loginAs(USER_PHONE);
    UserAddressActivity list = Robolectric.buildActivity(UserAddressActivity.class).setup().get();
    click(list.findViewById(R.id.tv_add_address));
    Intent add = nextStarted(list);
    UserAddressDetailActivity detail = Robolectric.buildActivity(UserAddressDetailActivity.class, add).setup().get();
    type(detail, R.id.et_name, "李四");
    type(detail, R.id.et_phone, "13900000000");
    type(detail, R.id.et_address_detail, "王府井大街1号");
    // Saving before an area is chosen must toast and keep the screen open.
    click(detail.findViewById(R.id.tv_save));
    assertEquals("请选择地区", toast());
    View root = detail.getWindow().getDecorView();
    // The click is repeated inside the poll because the picker opens only once its area data is
    // there.
    waitUntil("area picker", () -> {
      click(detail.findViewById(R.id.tv_address));
      return texts(root).contains("选择地区");
    });
    // Confirming the picker's first selection gives Beijing's Dongcheng district, stored as area
    // code 110101.
    clickText(root, "确定");
    assertEquals("北京市北京市东城区", text(detail, R.id.tv_address));
    saveInto(list, add, detail);
    waitUntil("listed", () -> shown(list).contains("北京市北京市东城区王府井大街1号"));
    JsonObject saved = server.state().mine("addresses", USER_ID).get(0);
    assertEquals(110101, Json.i(saved, "areaCode"));
    // The user's first address is saved as the default.
    assertTrue(Json.b(saved, "defaultFlag"));

    // Runs the main looper's tasks due within the next second before the list's edit link is
    // tapped.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    clickText(list.getWindow().getDecorView(), "编辑");
    Intent edit = nextStarted(list);
    UserAddressDetailActivity editing = Robolectric.buildActivity(UserAddressDetailActivity.class, edit).setup().get();
    assertEquals("修改收货地址", text(editing, R.id.tv_title));
    type(editing, R.id.et_address_detail, "王府井大街2号");
    saveInto(list, edit, editing);
    waitUntil("listed edited", () -> shown(list).contains("北京市北京市东城区王府井大街2号"));
    // Editing changes the address in place: still one address, with the same area code.
    assertEquals(1, server.state().mine("addresses", USER_ID).size());
    assertEquals(110101, Json.i(server.state().mine("addresses", USER_ID).get(0), "areaCode"));

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    clickText(list.getWindow().getDecorView(), "编辑");
    Intent remove = nextStarted(list);
    UserAddressDetailActivity removing = Robolectric.buildActivity(UserAddressDetailActivity.class, remove).setup().get();
    click(removing.findViewById(R.id.tv_delete));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
    waitUntil("deleted", removing::isFinishing);
    // The delete confirmation finishes the detail, and its result goes back to the list as it
    // would for a save.
    shadowOf(list).receiveResult(remove, shadowOf(removing).getResultCode(), null);
    waitUntil("list emptied", () -> !shown(list).contains("北京市北京市东城区王府井大街2号"));
    assertTrue(server.state().mine("addresses", USER_ID).isEmpty());
  }

  @Test
  public void educationChosenInItsScreenIsSavedWithTheProfile() throws Exception {
    loginAs(USER_PHONE);
    UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    waitUntil("profile", () -> "张三".equals(text(centre, R.id.tv_name)));
    click(centre.findViewById(R.id.fl_education));
    Intent opened = nextStarted(centre);
    EducationActivity education = Robolectric.buildActivity(EducationActivity.class, opened).setup().get();
    clickText(education.getWindow().getDecorView(), "研究生");
    assertTrue(education.isFinishing());
    shadowOf(centre).receiveResult(opened, shadowOf(education).getResultCode(), null);
    assertEquals("研究生", text(centre, R.id.tv_education));
    click(centre.findViewById(R.id.tv_save));
    waitUntil("saved", centre::isFinishing);
    // The education chosen as graduate study is stored as educationType 5.
    assertEquals(5, Json.i(user(), "educationType"));
  }

  @Test
  public void avatarPickedIsUploadedAndGenderAndNicknameAreSaved() throws Exception {
    loginAs(USER_PHONE);
    // Camera permission is granted before the avatar is tapped, so that tap starts the picture
    // selector.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    waitUntil("profile", () -> "张三".equals(text(centre, R.id.tv_name)));
    click(centre.findViewById(R.id.fl_header));
    Intent selector = nextStarted(centre);
    // putIntentResult builds the result intent that carries the picture list, as if the selector
    // had returned it.
    shadowOf(centre).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(picture("head.png")));
    // avatarKey reads as empty until the upload finishes and the profile holds its key.
    waitUntil("avatar stored", () -> !Json.s(user(), "avatarKey", "").isEmpty());
    String key = Json.s(user(), "avatarKey");
    assertEquals(7, served(key));

    click(centre.findViewById(R.id.fl_gender));
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
    assertEquals("女", text(centre, R.id.tv_gender));
    type(centre, R.id.tv_nickname, "小张");
    click(centre.findViewById(R.id.tv_save));
    waitUntil("saved", centre::isFinishing);
    // Female is stored as gender 2.
    assertEquals(2, Json.i(user(), "gender"));
    assertEquals("小张", Json.s(user(), "nickName"));
    View tab = MineTabTest.mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    // A fresh main screen's mine tab loads the avatar from a URL ending in the stored key.
    assertTrue(String.valueOf(loaded(tab.findViewById(R.id.iv_avatar))).endsWith("files/upload/" + key));
  }

  @Test
  public void certificatePicturesAreUploadedAndTheApplicationCarriesTheirKeys() throws Exception {
    loginAs(USER_PHONE);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // A plain activity serves as caller, so the intent that toThis starts can be taken from its
    // shadow.
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    SubmitCertificateActivity.toThis(caller, 301);
    SubmitCertificateActivity screen =
        Robolectric.buildActivity(SubmitCertificateActivity.class, nextStarted(caller)).setup().get();
    click(screen.findViewById(R.id.tv_confirm));
    assertEquals("请选择图片", toast());
    click(screen.findViewById(R.id.iv_pick_img));
    // The selector's start intent is taken off the queue. The choice itself reaches the screen
    // through the selector's static listener.
    nextStarted(screen);
    List<LocalMedia> chosen = picture("cert1.png");
    chosen.addAll(picture("cert2.png"));
    PictureSelectionConfig.listener.onResult(chosen);
    click(screen.findViewById(R.id.tv_confirm));
    waitUntil("applied", screen::isFinishing);
    JsonObject apply = server.state().table("certificateApplies").get(0);
    assertEquals(301, Json.i(apply, "courseClassId"));
    // The application holds two keys, one for each picture, and each serves back seven bytes.
    assertEquals(2, Json.a(apply, "certificate").size());
    for (com.google.gson.JsonElement k : Json.a(apply, "certificate")) {
      assertEquals(7, served(k.getAsString()));
    }
  }
}
