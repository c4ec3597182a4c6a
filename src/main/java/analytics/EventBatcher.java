/*
 * Buffers analytics events in a JSON array and sends them as one payload through
 * AnalyticsManager.pushEvent once the batch is full or old enough. The constructor reads the
 * limits and seeds the reused payload with event parameters once. Each addEvent appends one event
 * and may flush, so batch keys from an earlier send are overwritten or removed before the next
 * one.
 */
package analytics;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.ccda.HttpUtils;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.analytics.exceptions.VOAnalyticsStatusCode;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventBatcher
{
  public AnalyticsManager analytics;
  public long             lastFlushTime   = 0;
  public String           endpoint        = null;
  public JSONObject       payload         = null;
  public JSONArray        events          = null;
  public int              maxEvents       = 120;
  public long             maxIntervalMs   = 3600;

  public EventBatcher(AnalyticsManager analytics, String eventName, String endpoint, JsonPathReader j, String path)
  {
    this.analytics = analytics;
    this.payload = new JSONObject();
    this.events = new JSONArray();
    this.endpoint = endpoint;
    // Keeps at least one event per batch, so a maxNb of 0 or less makes every addEvent flush.
    this.maxEvents = Integer.max(j.getInt(path + "maxNb", 120), 1);
    // Seconds become milliseconds, so the default 3600 gives 3,600,000 ms. A negative value
    // becomes 0, and because no elapsed time is below 0, every call then flushes.
    this.maxIntervalMs = Integer.max(j.getInt(path + "maxTime", 3600),0)*1000;

    DeviceUtils.addEventParams(this.payload, analytics, eventName);
  }

  public void addEvent(VOFmaManager.VOEventSeverity severity, String title, JSONObject msg)
    throws VOAnalyticsException
  {
    long timestamp = System.currentTimeMillis();
    
    JSONObject event = new JSONObject();
    DeviceUtils.putSafe(event, "readable_timestamp", HttpUtils.formatTimestamp(timestamp));
    DeviceUtils.putSafe(event, "timestamp", timestamp);
    DeviceUtils.putSafe(event, "severity", severity);
    DeviceUtils.putSafe(event, "title", title);
    if(analytics.structuredEvents == true)
    {
      DeviceUtils.putSafe(event, "msg", msg);
    }
    else
    {
      DeviceUtils.putSafe(event, "msg", msg.toString());
    }
    events.put(event);

    // The first event of a new batch starts the age clock. Example: with maxEvents 120, a 30th
    // event arriving 10 s after the first returns early without sending.
    if(events.length() <= 1)
      lastFlushTime = timestamp;
    
    //try to flush
    if (events.length() < maxEvents && (timestamp - lastFlushTime < maxIntervalMs))
      return;
    
    if(analytics.structuredEvents == true)
    {
      DeviceUtils.putSafe(payload, "batch_log_event", events);
    }
    else
    {
      // In flat mode each event gets its own numbered key, starting at batch_log_event1.
      for(int i = 0; i < events.length(); i++)
      {
        DeviceUtils.putSafe(payload, "batch_log_event"+(i+1), DeviceUtils.getJsonObjectAt(events, i));
      }
    }

    String responseText = analytics.pushEvent(endpoint, payload, null);
    // A non-null reply means failure. The events are kept, so the next addEvent resends them
    // together with the new one.
    if (responseText != null)
      throw new VOAnalyticsException(VOAnalyticsStatusCode.ERROR_GENERAL_FAILURE, responseText);

    if(analytics.structuredEvents == false)
    {
      for(int i = 0; i < events.length(); i++)
      {
        // The numbered keys are dropped only after a successful send, so a later smaller batch
        // carries no leftovers.
        payload.remove("batch_log_event"+(i+1));
      }
    }
    events = new JSONArray();
  }
}
