package com.zalnoza.component.function.home.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * Scanner screen that the home page starts through IntentIntegrator. It reads a code with the
 * camera and hands the result back to the caller as zxing's scan result.
 */
public class ScanActivity extends CaptureActivity {
}
