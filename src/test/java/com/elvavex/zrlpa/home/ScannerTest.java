/*
 * Adds the component module's home fragment over MainActivity, taps its scan button and checks the
 * scanner request that was captured, then hands a QR result back to MainActivity. The request is
 * read once through getNextStartedActivityForResult. That same intent and request code are then
 * reused to build and deliver the result, so the test ends with home still shown and the activity
 * still running.
 */
package com.elvavex.zrlpa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.elvavex.zrlpa.AppTestBase;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.zalnoza.component.function.home.HomeFragment;
import com.zalnoza.component.function.home.activity.ScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The home page's scan button: it starts the scanner, whose result comes back to the main screen. */
public class ScannerTest extends AppTestBase {

  @Test
  public void scanButtonStartsTheScannerAndItsResultReturnsToTheMainScreen() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    HomeFragment home = new HomeFragment();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    home.getView().findViewById(R.id.iv_scan).performClick();

    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    assertNotNull(started);
    Intent scan = started.intent;
    assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
    assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
    assertTrue(scan.getBooleanExtra("BEEP_ENABLED", false));
    assertEquals(IntentIntegrator.REQUEST_CODE, started.requestCode);

    Intent result = new Intent("com.google.zxing.client.android.SCAN")
        .putExtra("SCAN_RESULT", "https://h5.training.example/pages/course?id=401")
        .putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
    // parseActivityResult returns null for any request code other than
    // IntentIntegrator.REQUEST_CODE, so this checks that the captured code is the one the library
    // parses and that it reads the SCAN_RESULT extra.
    assertEquals("https://h5.training.example/pages/course?id=401",
        IntentIntegrator.parseActivityResult(started.requestCode, Activity.RESULT_OK, result).getContents());
    // receiveResult matches the started intent to the request code it was recorded with and
    // delivers the result to MainActivity's onActivityResult.
    shadowOf(main).receiveResult(scan, Activity.RESULT_OK, result);
    // Only the course-tab request (15002) switches tabs; the scan result leaves home in front.
    assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    assertFalse(main.isFinishing());
  }
}
