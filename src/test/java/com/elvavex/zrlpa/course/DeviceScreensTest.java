/*
 * Tests the face check screen on Robolectric's camera, the live web player, and the picture
 * preview opened from a question. The face check tests grant permissions, register a camera with
 * the CameraManager shadow, hand the TextureView a SurfaceTexture by hand, and read the camera
 * helper's private fields by reflection to follow its state. These screens post delayed steps on
 * the main looper, so the tests advance the looper's clock with runClockUntil instead of only
 * waiting. A question row added to the server state is removed again in finally.
 */
package com.elvavex.zrlpa.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvavex.zrlpa.R;
import com.google.gson.JsonObject;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.function.study.activity.CheckFaceActivity;
import com.zalnoza.component.function.study.activity.EmptyActivity;
import com.zalnoza.component.function.study.activity.LivePlayerWebActivity;
import com.zalnoza.component.function.study.activity.PreviewImageActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The face check on Robolectric's camera, the live web player and the picture preview. */
public class DeviceScreensTest extends CourseTestBase {

  private static Object field(Object o, String name) throws Exception {
    // getDeclaredField looks only at the object's own class and not its superclasses, so renaming
    // mCameraHelper, session, handler or cameraDevice breaks these tests with
    // NoSuchFieldException.
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  /** Runs the main looper's clock on until the condition holds (the screens post delayed steps). */
  private static void runClockUntil(String what, BooleanSupplier c) {
    // At most 100 rounds of 100 ms each, so up to 10 seconds of looper time; the 20 ms real sleep
    // between rounds lets the network and camera threads make progress.
    for (int i = 0; i < 100 && !c.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // Restores the interrupt flag so that the interruption is not lost; the loop itself
        // carries on.
        Thread.currentThread().interrupt();
      }
    }
    // A condition still false after the 100 rounds is handed on to the base class's wait under the
    // same label.
    waitUntil(what, c);
  }

  @Test
  public void faceCheckTakesAPhotoReportsTheFaceAndReturnsChecked() throws Exception {
    login();
    Application app = RuntimeEnvironment.getApplication();
    // Camera and storage permissions are granted before the screen is built, since a screen built
    // without camera permission reports the denial instead of opening the camera.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
    // The registered camera, with id "1", is marked as front-facing.
    shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
    shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", front);

    CheckFaceActivity a = Robolectric.buildActivity(CheckFaceActivity.class).setup().get();
    TextureView preview = a.findViewById(R.id.round_texture_view);
    // The listener is only set once the helper is waiting for a preview; calling it before then
    // would find no listener.
    waitUntil("camera waits for the preview", () -> preview.getSurfaceTextureListener() != null);
    // Robolectric draws no texture views: hand the preview its surface as the display would
    SurfaceTexture texture = new SurfaceTexture(0);
    preview.setSurfaceTexture(texture);
    preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 480, 480);
    Object camera = field(a, "mCameraHelper");
    // A non-null session shows that the capture session exists. The lambda wraps reflection's
    // checked exception in an AssertionError because a BooleanSupplier cannot throw one.
    waitUntil("preview running", () -> {
      try {
        return field(camera, "session") != null;
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });

    a.findViewById(R.id.btn_submit).performClick();
    // Robolectric's image reader hands out images without planes: the still's bytes are given to
    // the screen as the camera helper gives them
    a.onPreview(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

    // The screen finishes only after the server has accepted the photo; result code 1 is
    // Activity.RESULT_FIRST_USER.
    runClockUntil("face check done", a::isFinishing);
    assertEquals(1, shadowOf(a).getResultCode());
    assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("face_checked", false));
    // Exactly one faceChecks row for USER shows that the photo was reported once.
    waitUntil("face reported", () -> server.state().mine("faceChecks", USER).size() == 1);
  }

  @Test
  public void faceCheckRefusedByTheServerSaysSoAndLetsThePhotoBeTakenAgain() {
    // No one is logged in: the server refuses the check
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    // Only the camera permission is granted and no camera is registered; only the server's answer
    // matters in this test.
    CheckFaceActivity a = Robolectric.buildActivity(CheckFaceActivity.class).setup().get();
    View submit = a.findViewById(R.id.btn_submit);
    submit.performClick();
    a.onPreview(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

    // The refusal is shown as border_view's content description; String.valueOf keeps a null
    // description from failing the comparison.
    runClockUntil("refusal shown", () -> "请先登录".equals(
        String.valueOf(a.findViewById(R.id.border_view).getContentDescription())));
    // One more second of looper time runs any delayed step that was posted after the refusal,
    // before the test asserts that the screen stays open.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(a.isFinishing());
    assertNull(shadowOf(a).getResultIntent());
    // Submit is enabled again, so the photo can be taken a second time.
    assertTrue(submit.isEnabled());
  }

  @Test
  public void faceCheckWithTheCameraDeniedSaysSo() {
    // No permission is granted, so the screen must report the denial rather than open a camera.
    CheckFaceActivity a = Robolectric.buildActivity(CheckFaceActivity.class).setup().get();
    waitUntil("denial shown", () -> "未获得相机权限，无法拍照".equals(
        String.valueOf(a.findViewById(R.id.border_view).getContentDescription())));
  }

  @Test
  public void faceCheckPausedWhileTheCameraOpensLeavesItClosed() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    // Default characteristics are enough here; this test is only about whether the camera is
    // closed.
    shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
    ActivityController<CheckFaceActivity> c = Robolectric.buildActivity(CheckFaceActivity.class).setup();
    TextureView preview = c.get().findViewById(R.id.round_texture_view);
    waitUntil("camera waits for the preview", () -> preview.getSurfaceTextureListener() != null);
    Object camera = field(c.get(), "mCameraHelper");
    // The helper's Handler gives access to its camera thread, so work can be queued in front of
    // the camera open.
    Handler cameraThread = (Handler) field(camera, "handler");
    // The camera opens slowly: its thread is busy until the screen has paused
    CountDownLatch busy = new CountDownLatch(1);
    // Blocks the camera thread until the latch is released, so the open requested by the surface
    // callback below queues up behind this task.
    cameraThread.post(() -> {
      try {
        busy.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    });
    SurfaceTexture texture = new SurfaceTexture(0);
    preview.setSurfaceTexture(texture);
    preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 480, 480);
    // The pause happens while the open is still waiting on the camera thread.
    c.pause();
    busy.countDown();
    CountDownLatch opened = new CountDownLatch(1);
    // A marker posted after the open: once it runs, the queued open has been handled.
    cameraThread.post(opened::countDown);
    assertTrue("camera thread alive", opened.await(5, TimeUnit.SECONDS));
    // A null cameraDevice shows that an open handled after the pause left no device open.
    assertNull(field(camera, "cameraDevice"));
  }

  @Test
  public void liveWebPlayerShowsItsTitleAndLoadsItsAddress() {
    // The address points at a file served by the test server.
    String url = server.baseUrl() + "files/cover.png";
    EmptyActivity from = Robolectric.buildActivity(EmptyActivity.class).setup().get();
    LivePlayerWebActivity.toThis(from, "直播回放", url);
    // toThis only starts the screen from another activity, so the intent is taken back from that
    // activity's shadow and used to build the player, which checks that the title and address
    // survive the intent.
    Intent i = shadowOf(from).getNextStartedActivity();
    LivePlayerWebActivity a = Robolectric.buildActivity(LivePlayerWebActivity.class, i).setup().get();
    assertEquals("直播回放", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_player)).getLastLoadedUrl());
  }

  @Test
  public void aQuestionsPictureOpensInThePreviewAndATapClosesIt() {
    login();
    JsonObject q = new JsonObject();
    q.addProperty("userQuestionId", 99001);
    q.addProperty("userId", USER);
    q.addProperty("courseId", 101);
    q.addProperty("sourceId", 10111);
    q.addProperty("content", "这张图里的结构式怎么看？");
    // A single picture address, so the question shows one picture and the preview has one page.
    q.addProperty("questionPictures", server.baseUrl() + "files/cover.png");
    q.addProperty("replyContent", "");
    q.addProperty("replyPictures", "");
    q.addProperty("createTime", "2026-01-01 10:00:00");
    // The row is added to the server's shared table and removed in finally, so other tests do not
    // see it.
    server.state().table("userQuestions").add(q);
    try {
      Intent i = new Intent(RuntimeEnvironment.getApplication(), MineQuestionActivity.class)
          .putExtra(MineQuestionActivity.TYPE, MineQuestionActivity.TYPE_QUESTION);
      MineQuestionActivity mine = Robolectric.buildActivity(MineQuestionActivity.class, i).setup().get();
      waitUntil("question", () -> texts(mine).contains("这张图里的结构式怎么看？"));
      RecyclerView pictures = mine.findViewById(R.id.rv_question);
      waitUntil("picture", () -> pictures.findViewHolderForAdapterPosition(0) != null);
      // Tapping the first picture of the question opens the preview.
      pictures.findViewHolderForAdapterPosition(0).itemView.performClick();

      PreviewImageActivity p = Robolectric.buildActivity(PreviewImageActivity.class,
          ExercisesAndFaceToFaceTest.started(mine, PreviewImageActivity.class)).setup().get();
      ViewPager2 pages = p.findViewById(R.id.vp_image);
      assertEquals(1, pages.getAdapter().getItemCount());
      // Child 0 of a ViewPager2 is its inner RecyclerView, which holds the page views.
      RecyclerView shown = (RecyclerView) pages.getChildAt(0);
      waitUntil("picture shown", () -> shown.findViewHolderForAdapterPosition(0) != null);
      ImageView picture = (ImageView) shown.findViewHolderForAdapterPosition(0).itemView;
      picture.setImageDrawable(new ColorDrawable(Color.GRAY));  // the photo view takes taps once it shows a picture
      long t = SystemClock.uptimeMillis();
      // A down and an up at the same point 50 ms apart form a single tap.
      picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
      picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
      // Advancing the looper 500 ms runs any tap handling that is posted with a delay, before the
      // test checks that the preview is closing.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      assertTrue(p.isFinishing());
    } finally {
      server.state().table("userQuestions").remove(q);
    }
  }
}
