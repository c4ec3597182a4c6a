/*
 * Plain enum constants with no fields or behavior.
 */
package ai.welnonor.scanner.adtv;

/**
 * How the scan screen was started: by another app's scan intent, by a zxing link, or by this app.
 */
enum IntentSource {
  NATIVE_APP_INTENT,
  ZXING_LINK,
  NONE
}
