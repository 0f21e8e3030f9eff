package app.ui;

import java.util.Arrays;

/**
 * Builds the QR scan options on first use and passes them to the fragment's scanLauncher on every
 * call.
 */
public final class QrScannerSetupTask extends F9.i implements M9.p {
    public final SearchFragment fragment;

    public QrScannerSetupTask(SearchFragment fragment, D9.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final D9.d_2 create(Object value, D9.d_2 continuation) {
        return new QrScannerSetupTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        QrScannerSetupTask task = (QrScannerSetupTask) create(scope, (D9.d_2) continuation);
        y9.m_2 unit = y9.m_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E9.a_2 suspended = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(result);
        SearchFragment fragment = this.fragment;
        // Scanner options are built once and reused for later scans.
        if (fragment.scanOptions == null) {
            fragment.scanOptions = new I6.u_2();
            // Only QR codes are accepted. The prompt text is set, and beep, barcode image,
            // orientation lock and torch are all off.
            fragment.scanOptions.b = Arrays.asList(new String[]{"QR_CODE"});
            I6.u_2 scanOptions = fragment.scanOptions;
            if (scanOptions != null) {
                scanOptions.a.put("PROMPT_MESSAGE", "Scan QR code");
            }
            I6.u_2 scanOptions2 = fragment.scanOptions;
            if (scanOptions2 != null) {
                scanOptions2.a.put("BEEP_ENABLED", Boolean.FALSE);
            }
            I6.u_2 scanOptions3 = fragment.scanOptions;
            if (scanOptions3 != null) {
                scanOptions3.a.put("BARCODE_IMAGE_ENABLED", Boolean.FALSE);
            }
            I6.u_2 scanOptions4 = fragment.scanOptions;
            if (scanOptions4 != null) {
                scanOptions4.a.put("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
            }
            I6.u_2 scanOptions5 = fragment.scanOptions;
            if (scanOptions5 != null) {
                scanOptions5.a.put("TORCH_ENABLED", Boolean.FALSE);
            }
        }
        // This runs on every call, so later scans reuse whatever options are stored on the
        // fragment.
        I6.u_2 scanOptions6 = fragment.scanOptions;
        fragment.scanLauncher.a(scanOptions6);
        return y9.m_2.a;
    }
}
