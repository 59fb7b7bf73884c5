package app.scan;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.telvitia.manager.module.scan.CustomCaptureActivity;

/**
 * Opens the scanner screen (CustomCaptureActivity) for a result through zxing's IntentIntegrator;
 * the answer comes back to the caller's onActivityResult under IntentIntegrator.REQUEST_CODE.
 */
public final class ScanHelper {
    private ScanHelper() {
    }

    public static void startScan(Activity activity) {
        new IntentIntegrator(activity)
                .setCaptureActivity(CustomCaptureActivity.class)
                .setPrompt("将二维码/条形码放入框内，即可自动扫描")
                .initiateScan();
    }
}
