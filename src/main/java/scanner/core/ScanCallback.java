/*
 * Receives the outcome of a scan: a result, an error message, or a cancellation.
 */
package scanner.core;

import ai.welnonor.scanner.qrd.model.ScanResult;

public interface ScanCallback {
    void onScanResult(ScanResult scannedInfo);

    void onError(String msg);

    void onCancel();
}
