/*
 * Builds each dialog on a bare AppCompatActivity that is created before every test, then presses
 * its buttons directly with performClick. Each test checks what the listeners reported and whether
 * the dialog is still showing. Reports are collected in order in one list, so comparing it with an
 * exact list also proves that nothing extra was reported. The update dialog tests bind
 * UpdateDialog to the shared UpdatePresenter and either download a file from the stub server, fail
 * against an unreachable address, or install an APK already on disk.
 */
package com.elvavex.zrlpa.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.GenderSelectorDialog;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.MessageWithoutTitleDialog;
import com.elvavex.zrlpa.dialog.RefundDialog;
import com.elvavex.zrlpa.dialog.SubmitExamPaperDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.helper.ActivityStackManager;
import com.elvavex.zrlpa.moor.FileUtils;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.google.gson.Gson;
import com.zalnoza.component.function.update.ResultVersionEntity;
import com.zalnoza.component.function.update.UpdateDialog;
import com.zalnoza.component.function.update.UpdatePresenter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The dialogs show and report the button that was pressed. */
public class DialogsTest extends AppTestBase {
  private AppCompatActivity activity;
  /**
   * JUnit makes a new test instance per test, so this list starts empty in each one.
   */
  private final List<String> reports = new ArrayList<>();

  @Before
  public void host() {
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  }

  /**
   * Maps the two MessageDialog callbacks to "confirm" and "cancel" entries in reports.
   */
  private MessageDialog.OnListener recorder() {
    return new MessageDialog.OnListener() {
      @Override
      public void onConfirm(BaseDialog dialog) {
        reports.add("confirm");
      }

      @Override
      public void onCancel(BaseDialog dialog) {
        reports.add("cancel");
      }
    };
  }

  @Test
  public void messageDialogReportsEachButtonAndCloses() {
    MessageDialog.Builder builder = new MessageDialog.Builder(activity)
        .setTitle("提示").setMessage("确认切换网络吗？").setConfirm("切换").setListener(recorder());
    BaseDialog dialog = builder.show();
    assertTrue(dialog.isShowing());
    // texts collects every text in the window's view tree. The cancel label is present even though
    // only the confirm text was set.
    assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(List.of("提示", "确认切换网络吗？", "取消", "切换")));

    dialog.findViewById(R.id.tv_message_confirm).performClick();
    assertEquals(List.of("confirm"), reports);
    // Confirm both reports and closes, because auto-dismiss is on unless it is turned off as in
    // the next test.
    assertFalse(dialog.isShowing());

    // The same builder shows a new dialog, and cancel is appended after the earlier confirm.
    builder.show().findViewById(R.id.tv_message_cancel).performClick();
    assertEquals(List.of("confirm", "cancel"), reports);
  }

  @Test
  public void messageDialogWithoutAutoDismissStaysAndHidesCancel() {
    BaseDialog dialog = new MessageDialog.Builder(activity).setMessage("密码重置失败")
        .setAutoDismiss(false).setCancelGone().setListener(recorder()).show();
    // setCancelGone hides the cancel button as GONE, so it takes no space rather than just being
    // invisible.
    assertEquals(View.GONE, dialog.findViewById(R.id.tv_message_cancel).getVisibility());
    dialog.findViewById(R.id.tv_message_confirm).performClick();
    assertEquals(List.of("confirm"), reports);
    // With auto-dismiss off, confirm reports but leaves the dialog open for the caller to close.
    assertTrue(dialog.isShowing());
  }

  @Test
  public void messageWithoutTitleDialogReportsConfirm() {
    List<BaseDialog> confirmed = new ArrayList<>();
    BaseDialog dialog = new MessageWithoutTitleDialog.Builder(activity).setMessage("是否要清空搜索历史？")
        .setListener(new MessageWithoutTitleDialog.OnListener() {
          @Override
          public void onConfirm(BaseDialog d) {
            confirmed.add(d);
          }

          @Override
          public void onCancel(BaseDialog d) {
          }
        }).create();
    dialog.show();
    dialog.findViewById(R.id.tv_message_confirm).performClick();
    // The listener receives the very dialog instance that create() returned.
    assertEquals(List.of(dialog), confirmed);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void submitDialogIgnoresBack() {
    BaseDialog dialog = new SubmitExamPaperDialog.Builder(activity).create();
    dialog.show();
    // onBackPressed is called directly, and the submit dialog must still be showing afterwards.
    dialog.onBackPressed();
    assertTrue(dialog.isShowing());
  }

  @Test
  public void refundDialogInAFragmentReportsTheTrimmedReason() {
    RefundDialog.Builder builder = new RefundDialog.Builder(activity).setOnClickListener(reports::add);
    BaseDialog dialog = builder.show();
    // The dialog lives in a fragment, so the main looper has to run before the builder reports it
    // showing.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(builder.isShowing());
    ((EditText) dialog.findViewById(R.id.et_text)).setText("  不想学了 ");
    dialog.findViewById(R.id.tv_refund).performClick();
    // The reason typed with surrounding spaces is reported trimmed, as "不想学了".
    assertEquals(List.of("不想学了"), reports);
    dialog.findViewById(R.id.tv_cancel).performClick();
    // Closing also goes through the fragment, so the looper runs again before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(builder.isShowing());
  }

  @Test
  public void bottomSheetReportsTheChoiceAndCloses() {
    List<Integer> genders = new ArrayList<>();
    GenderSelectorDialog selector = new GenderSelectorDialog(activity);
    BaseBottomSheetDialog sheet = selector.setOnItemClickListener(genders::add).build();
    sheet.show();
    sheet.findViewById(R.id.tv_woman).performClick();
    // Choosing the woman option reports 2, and the sheet closes itself.
    assertEquals(List.of(2), genders);
    assertFalse(sheet.isShowing());
  }

  @Test
  public void updateDialogDownloadsTheNewVersionAndOffersToInstallIt() {
    // The update URL points at a file served by the stub server; type 2 and version "2.1" come in
    // as JSON, just as the server's answer would.
    ResultVersionEntity version = new Gson().fromJson("{\"newVersionNo\":\"2.1\",\"appUserUpdateType\":2,"
        + "\"updateUrl\":\"" + server.baseUrl() + "files/handout.pdf\"}", ResultVersionEntity.class);
    UpdatePresenter presenter = UpdatePresenter.getInstance(activity);
    UpdateDialog dialog = new UpdateDialog(activity, version, presenter);
    // bindView lets the presenter report download progress and completion back to this dialog.
    presenter.bindView(dialog);
    dialog.show();
    dialog.findViewById(R.id.tv_update).performClick();
    // the finished download is handed to the dialog on the main thread
    waitUntil("downloaded", () -> "立即安装".contentEquals(((TextView) dialog.findViewById(R.id.tv_update)).getText()));
  }

  @Test
  public void updateDialogClosesAfterAFailedDownload() {
    ResultVersionEntity version = new Gson().fromJson("{\"newVersionNo\":\"2.2\",\"appUserUpdateType\":2,"
        + "\"updateUrl\":\"http://127.0.0.1:1/app.apk\"}", ResultVersionEntity.class);
    UpdatePresenter presenter = UpdatePresenter.getInstance(activity);
    UpdateDialog dialog = new UpdateDialog(activity, version, presenter);
    presenter.bindView(dialog);
    dialog.show();
    dialog.findViewById(R.id.tv_update).performClick();
    // A failed download turns the button into its continue state instead of closing the dialog;
    // the close button then dismisses it.
    waitUntil("paused", () -> "点击继续".contentEquals(((TextView) dialog.findViewById(R.id.tv_update)).getText()));
    dialog.findViewById(R.id.tv_close).performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void updateDialogInstallsTheApkDownloadedBefore() throws Exception {
    ResultVersionEntity version = new Gson().fromJson("{\"newVersionNo\":\"2.3\",\"appUserUpdateType\":2,"
        + "\"newVersionFileSize\":3}", ResultVersionEntity.class);
    // A 3-byte file at the APK path matches newVersionFileSize 3, so the dialog treats the update
    // as already downloaded.
    Files.write(new File(FileUtils.getApkPath(version)).toPath(), new byte[3]);
    // Install permission is granted so that the click starts the install intent rather than a
    // permission request.
    shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
    // as in a fresh app, the main screens that earlier tests left open are not this one's
    ActivityStackManager.getInstance().getActivitySet().clear();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    UpdateDialog dialog = new UpdateDialog(main, version, UpdatePresenter.getInstance(main));
    dialog.show();
    // Drains every activity the main screen started, so that the next intent read is the one the
    // click starts.
    while (shadowOf(main).getNextStartedActivity() != null) {
      // what the main screen started on its own is left aside
    }
    dialog.findViewById(R.id.tv_update).performClick();
    Intent install = shadowOf(main).getNextStartedActivity();
    // The install intent's data names the file for version 2.3.
    assertEquals("zalnoza_2.3.apk", install.getData().getLastPathSegment());
  }
}
