/*
 * Samples Wi-Fi link details on a background thread, stores each sample in the analytics database,
 * scores it, and pushes either a threshold event or a periodic summary. configure must return true
 * before the thread starts, because it sets the manager, metric ranges and score levels that run
 * and scoreSample read. Each loop iteration fetches, stores and scores one sample. It sends a
 * threshold event when the score leaves the configured band, and otherwise a summary once the
 * persisted report time has passed.
 */
package analytics;

import com.telvanex.analytics.ccda.HttpUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class WifiReporter extends Thread
{
  /**
   * Weights one metric linearly: a reading is multiplied by coeff and then bounded by min and max.
   */
  public static class MetricRange
  {
    public boolean enabled;
    public double value;
    public double coeff;
    public double min;
    public double max;

    public MetricRange(JsonPathReader j, String path)
    {
      this.value = j.getDouble(path + "value", 0.0);
      this.coeff = j.getDouble(path + "coeff", Double.NaN);
      this.min = j.getDouble(path + "min", Double.NaN);
      this.max = j.getDouble(path + "max", Double.NaN);
      // NaN marks a missing setting, so the range is active only when coeff, min and max are all
      // configured.
      this.enabled = !Double.isNaN(this.coeff) && !Double.isNaN(this.min) && !Double.isNaN(this.max);
    }
      
    public double normalize(double val)
    {
      if(enabled == false)
        return 0;
      
      // Example: a reading of 30 with coeff 0.5 gives 15 before clamp applies min and max.
      double v = val * this.coeff;
      return DeviceUtils.clamp(v, this.min, this.max);
    }
  }

  /**
   * Cleared by stopMonitor and rechecked after each sample, so a stop requested mid-iteration
   * skips sending.
   */
  public final AtomicBoolean running = new AtomicBoolean(false);
  public AnalyticsManager   analyticsManager = null;

  public WifiReporter.MetricRange pingMetric;
  public WifiReporter.MetricRange rssiMetric;
  public WifiReporter.MetricRange linkSpeedMetric;
  public WifiReporter.MetricRange frequencyMetric;
  public WifiReporter.MetricRange noiseMetric;
  /**
   * Score thresholds compared in order by scoreSample; this array is filled only when configure
   * finds at least one.
   */
  public double[]           wifiLevels = null;
  public int                checkPeriodMs = 0;
  public int                reportPeriodMs = 0;
  public long               nextReportTimeMs = 0;
  public int                maxEvents = 0;
  public double             minThreshold = -1;
  public double             maxThreshold = -1;
  public JSONObject         summaryEvent = null;
  public JSONObject         thresholdEvent = null;

  /**
   * The defaults of -1 mark a sample that could not be scored, and run tests level >= 0 to skip
   * such samples.
   */
  public static class ScoreResult
  {
    public double score = -1;
    public int level = -1;
  }

  /**
   * Sums the normalized metrics into one score and converts it into a level. Invalid input or an
   * unconfigured metric returns the -1 defaults.
   */
  public ScoreResult scoreSample(DeviceUtils.WifiDetails w)
  {
    if(w == null)
    {
      DeviceUtils.getWifiDetails(analyticsManager.parameters.mApplicationContext);
      return new ScoreResult();
    }
    if(w.valid == false)
      return new ScoreResult();
    
    if( linkSpeedMetric == null || pingMetric == null
      || rssiMetric == null || frequencyMetric == null || noiseMetric == null )
    {
      return new ScoreResult();   
    }
    

    double score = 0;
    score += linkSpeedMetric .normalize(w.linkSpeed);
    score += pingMetric      .normalize(w.pingTime);
    score += rssiMetric      .normalize(w.rssi);
    score += frequencyMetric .normalize(w.frequency);
    // Noise has no live reading, so its configured value is scored as a constant offset.
    if(noiseMetric != null)
      score += noiseMetric     .normalize(noiseMetric.value);

    // level = number of leading thresholds the score stays below
    int level = 0;
    // Example: with thresholds {10, 5, 2} and score 4, the checks 4 < 10 and 4 < 5 raise the level
    // to 2, then 4 < 2 fails and stops the loop. A score at or above the first threshold gives
    // level 0.
    for(int i = 0; i < wifiLevels.length; i++)
    {
      if(!(score < wifiLevels[i]))
        break;
      level = i + 1;
    }

    ScoreResult result = new ScoreResult();
    result.level = level;
    result.score = score;
    return result;
  }
  
  /**
   * Builds max, min, average and standard deviation for the stored RSSI, link speed, frequency and
   * ping series, plus the last stored BSSID. It returns null when no RSSI values exist. If a later
   * step throws, the exception is printed and the fields filled so far are returned.
   */
  public final JSONObject buildSummaryEvent()
  {
    JSONObject summary = new JSONObject(); 

    try {
      List<Double> values = analyticsManager.getDatabase().
getRssiValues();

      if(values == null || values.size() == 0)
      {
        return null;
      }
      
      summary.put("rssi_dbm_max", Double.toString(DeviceUtils.max(values)));
      summary.put("rssi_dbm_min", Double.toString(DeviceUtils.min(values)));
      summary.put("rssi_dbm_average", Double.toString(DeviceUtils.average(values)));
      summary.put("rssi_dbm_standard_deviation", Double.toString(DeviceUtils.stdDev(values)));

      values = analyticsManager.getDatabase().getLinkSpeeds();
      summary.put("link_speed_max", Double.toString(DeviceUtils.max(values)));
      summary.put("link_speed_min", Double.toString(DeviceUtils.min(values)));
      summary.put("link_speed_average", Double.toString(DeviceUtils.average(values)));
      summary.put("link_speed_standard_deviation", Double.toString(DeviceUtils.stdDev(values)));
      
      values = analyticsManager.getDatabase().getFrequencies();
      summary.put("frequency_max", Double.toString(DeviceUtils.max(values)));
      summary.put("frequency_min", Double.toString(DeviceUtils.min(values)));
      summary.put("frequency_average", Double.toString(DeviceUtils.average(values)));
      summary.put("frequency_standard_deviation", Double.toString(DeviceUtils.stdDev(values)));
      
      values = analyticsManager.getDatabase().getPingValues();    
      summary.put("ping_ms_max", Double.toString(DeviceUtils.max(values)));
      summary.put("ping_ms_min", Double.toString(DeviceUtils.min(values)));
      summary.put("ping_ms_average", Double.toString(DeviceUtils.average(values)));
      summary.put("ping_ms_standard_deviation", Double.toString(DeviceUtils.stdDev(values)));
      
      summary.put("bssid", analyticsManager.getDatabase().getBssids().
get(analyticsManager.getDatabase().getBssids().size()-1));
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return summary;
  }

  /**
   * The score field holds the level from scoreSample, not the raw score.
   */
  public final JSONObject buildSampleEvent(DeviceUtils.WifiDetails wd, int level)
  {
    JSONObject sample = new JSONObject();
    DeviceUtils.putSafe(sample, "bssid", wd.bssid);
    DeviceUtils.putSafe(sample, "rssi_dbm", wd.rssi);
    DeviceUtils.putSafe(sample, "frequency", wd.frequency);
    DeviceUtils.putSafe(sample, "link_speed", wd.linkSpeed);
    DeviceUtils.putSafe(sample, "ping_ms", wd.pingTime);
    DeviceUtils.putSafe(sample, "score", level);

    return sample;
  }

  /**
   * Reads settings under path, with times given in seconds. It returns false, leaving
   * analyticsManager unset, when a required value is missing or invalid. Noise is the only metric
   * that may stay disabled.
   */
  public boolean configure(AnalyticsManager analyticsManager, JsonPathReader j, String path)
  {
    // The default of -1 becomes -1000 ms, which fails the check below, so checkPeriod must be
    // configured.
    this.checkPeriodMs = 1000 * j.getInt(path + "checkPeriod", -1);
    this.reportPeriodMs = 1000 * j.getInt(path + "reportPeriod", 24*60*60);
    this.maxEvents = j.getInt(path + "maxEvents", -1);
    this.minThreshold = j.getDouble(path + "minThreshold", -1.0);
    this.maxThreshold = j.getDouble(path + "maxThreshold", -1.0);
    this.pingMetric = new WifiReporter.MetricRange(j, StringUtils2.concat(path, "pingMs/"));
    this.rssiMetric = new WifiReporter.MetricRange(j, StringUtils2.concat(path, "rssiDbm/"));
    this.linkSpeedMetric = new WifiReporter.MetricRange(j, StringUtils2.concat(path, "linkSpeed/"));
    this.frequencyMetric = new WifiReporter.MetricRange(j, StringUtils2.concat(path, "frequency/"));
    this.noiseMetric = new WifiReporter.MetricRange(j, StringUtils2.concat(path, "noise/"));

    int nbThresholds = j.getArrayLength(path + "wifiLevels");
    if(nbThresholds > 0)
    {
      wifiLevels = new double[nbThresholds];
      for(int i = 0; i < nbThresholds; i++)
        wifiLevels[i] = j.getDouble(path+"wifiLevels/"+i, -1.0);
    }

    j.getErrors().isEmpty();
    

    // Because maxEvents and both thresholds default to negative values, each of them must be
    // configured.
    if( checkPeriodMs <= 0 || maxEvents <= 0
          || minThreshold < 0.0 || maxThreshold < 0.0
          || nbThresholds <= 0
          || pingMetric.enabled == false
          || rssiMetric.enabled == false
          || linkSpeedMetric.enabled == false
          || frequencyMetric.enabled == false)
      return false;

    this.analyticsManager = analyticsManager;
    
    // A stored 0 means no schedule exists yet; otherwise the timestamp saved by an earlier run is
    // reused.
    this.nextReportTimeMs = analyticsManager.getDatabase().getLong("wifiNextReportTimestampMs", 0);
    if(this.nextReportTimeMs == 0)
    {
      this.nextReportTimeMs = System.currentTimeMillis() + reportPeriodMs;
      this.analyticsManager.getDatabase().putLong("wifiNextReportTimestampMs", this.nextReportTimeMs);
    }
    
    // These templates are built once and reused, and each push overwrites their wifi key.
    this.summaryEvent = DeviceUtils.addEventParams(new JSONObject(), this.analyticsManager, "WIFI_STATUS_SUMMARY");
    this.thresholdEvent = DeviceUtils.addEventParams(new JSONObject(), this.analyticsManager, "WIFI_STATUS_THRESHOLD");

    return true;
  }

  /**
   * The interrupt wakes the sleep between checks, and join blocks until run returns. Call this
   * from another thread, because a thread joining itself never returns.
   */
  public void stopMonitor()
  {
    this.running.set(false);
    this.interrupt();
    try
    {
      this.join();
    }
    catch (InterruptedException ex) {}
  }

  /**
   * Each iteration catches its own exceptions, so one failing sample does not end the loop. The
   * loop stops when running is cleared or the sleep returns false.
   */
  @Override
  public void run()
  {
    this.running.set(true);

    AnalyticsManager analytics = analyticsManager;

    while (this.running.get())
    {
      try
      {
        //get new stats
        DeviceUtils.WifiDetails details = DeviceUtils.getWifiDetails(analytics.parameters.mApplicationContext);

        //store in DB
        analytics.getDatabase().insertWifiParams(details, maxEvents);

        //evaluate
        WifiReporter.ScoreResult score = scoreSample(details);
        
        //check if score not within thresholds
        boolean outsideThresholds = score.level >= 0 && maxThreshold != minThreshold && 
                                     (score.score > maxThreshold || score.score < minThreshold);

        if(this.running.get() == false) //cancelled
          break;
        
        int linkSpeed = details.linkSpeed;
        double scoreValue = score.score;
        int level = score.level;
          
        JSONObject event = null;
        // A sample is flagged only when it was scored and minThreshold differs from maxThreshold,
        // so equal thresholds turn alerts off. Example: with a band of 20 to 80, a score of 85
        // sends a threshold event and skips the summary for that iteration.
        if(outsideThresholds)
        {
          JSONObject sample = buildSampleEvent(details, score.level);

          event = this.thresholdEvent;
          DeviceUtils.putSafe(event, "wifi", analytics.structuredEvents ? sample : sample.toString());

          // The reply is ignored, so a failed threshold push is not retried.
          analytics.pushEvent("wifi", event, null);
        }
        else if(System.currentTimeMillis() > nextReportTimeMs)
        {
          JSONObject summary = buildSummaryEvent();
          if(summary != null)
          {
            event = this.summaryEvent;
            DeviceUtils.putSafe(event, "wifi", analytics.structuredEvents ? summary : summary.toString());
            
            String result = analytics.pushEvent("wifi", event, null);
            // The schedule advances only after a successful push, so a failed or empty summary is
            // tried again on the next check.
            if(result == null)
            {
              nextReportTimeMs = System.currentTimeMillis() + this.reportPeriodMs;
              analytics.getDatabase().putLong("wifiNextReportTimestampMs", nextReportTimeMs);
            }
          }
        }
      }
      catch(Exception ex)
      {
        ex.getMessage();
        ex.printStackTrace();
      }
      
      //sleep for period - interuptable by stop
      if(HttpUtils.sleepMillis(this.checkPeriodMs) == false)
        break;
    }
  }
}
