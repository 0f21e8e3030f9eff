/*
 * Prepares a QR-only scanner setup on the SearchFragment and starts a scan through the fragment's
 * scanLauncher. The ScanOptions object lives on the fragment: the first run builds it, and each
 * later run launches with that same object. The body has no suspension point, so invoke runs it to
 * completion in one call.
 */
package app.ui;

import java.util.Arrays;

public final class QrScannerSetupTask extends F9.i implements kotlin.jvm.functions.Function2 {
    public final SearchFragment fragment;

    public QrScannerSetupTask(SearchFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * Carries only the fragment reference into a new instance for the given continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new QrScannerSetupTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        QrScannerSetupTask task = (QrScannerSetupTask) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        SearchFragment fragment = this.fragment;
        // Scanner options are built once and reused for later scans.
        if (fragment.scanOptions == null) {
            fragment.scanOptions = new com.journeyapps.barcodescanner.ScanOptions();
            // Limiting formats to QR_CODE makes the scanner skip other barcode types.
            fragment.scanOptions.setDesiredBarcodeFormats(Arrays.asList(new String[]{"QR_CODE"}));
            com.journeyapps.barcodescanner.ScanOptions scanOptions = fragment.scanOptions;
            if (scanOptions != null) {
                // These extras turn off the beep, the saved barcode image and the torch, and leave
                // orientation unlocked. They apply only when the options are first built, so
                // changing them has no effect for a fragment that already holds options.
                scanOptions.addExtra("PROMPT_MESSAGE", "Scan QR code");
            }
            com.journeyapps.barcodescanner.ScanOptions scanOptions2 = fragment.scanOptions;
            if (scanOptions2 != null) {
                scanOptions2.addExtra("BEEP_ENABLED", Boolean.FALSE);
            }
            com.journeyapps.barcodescanner.ScanOptions scanOptions3 = fragment.scanOptions;
            if (scanOptions3 != null) {
                scanOptions3.addExtra("BARCODE_IMAGE_ENABLED", Boolean.FALSE);
            }
            com.journeyapps.barcodescanner.ScanOptions scanOptions4 = fragment.scanOptions;
            if (scanOptions4 != null) {
                scanOptions4.addExtra("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
            }
            com.journeyapps.barcodescanner.ScanOptions scanOptions5 = fragment.scanOptions;
            if (scanOptions5 != null) {
                scanOptions5.addExtra("TORCH_ENABLED", Boolean.FALSE);
            }
        }
        com.journeyapps.barcodescanner.ScanOptions scanOptions6 = fragment.scanOptions;
        fragment.scanLauncher.launch(scanOptions6);
        return kotlin.Unit.INSTANCE;
    }
}
