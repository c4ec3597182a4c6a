/*
 * Between start and stop the class listens to the default light sensor and flips the torch through
 * the given CameraManager when a reading crosses the threshold matching the torch's current state.
 * It then tells the optional listener. lightOn mirrors what this class last set on the torch.
 * Every start re-enables automatic switching, and a device with no light sensor simply never gets
 * events.
 */
package ai.welnonor.scanner.adtv;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import camera.CameraManager;

/**
 * Switches the torch by the ambient light: on when it is too dark to scan, off again when it is
 * bright enough. A manual switch ({@link #cancelAutoSwitch()}) stops it until the next start.
 */
final class AmbientLightManager implements SensorEventListener {

  /** Told each time the light manager switches the torch. */
  interface OnLightChangedListener {
    void onLightChanged(boolean on);
  }

  /**
   * The band between 45 and 450 lux is hysteresis: readings inside it never switch the torch, so
   * it cannot flicker around one threshold.
   */
  private static final float TOO_DARK_LUX = 45.0f;
  private static final float BRIGHT_ENOUGH_LUX = 450.0f;

  public boolean lightOn;
  public OnLightChangedListener listener;

  private final SensorManager sensorManager;
  private CameraManager cameraManager;
  private Sensor lightSensor;
  private boolean autoSwitch;

  AmbientLightManager(Context context) {
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  void start(CameraManager cameraManager) {
    this.cameraManager = cameraManager;
    autoSwitch = true;
    lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    if (lightSensor != null) {
      sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
  }

  void stop() {
    if (lightSensor != null) {
      sensorManager.unregisterListener(this);
      lightSensor = null;
    }
    // With cameraManager cleared, any sensor event that arrives late does nothing.
    cameraManager = null;
  }

  void cancelAutoSwitch() {
    autoSwitch = false;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    float lux = event.values[0];
    if (autoSwitch && cameraManager != null
        && (lux <= TOO_DARK_LUX && !lightOn || lux >= BRIGHT_ENOUGH_LUX && lightOn)) {
      lightOn = !lightOn;
      cameraManager.setTorch(lightOn);
      if (listener != null) {
        listener.onLightChanged(lightOn);
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
