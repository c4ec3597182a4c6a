/*
 * Reads the bundled deviceAdaptationDb.xml asset with a namespace-aware SAX parser and turns it
 * into an AdaptationLimits holding bitrate caps. The nested handler keeps running state between
 * callbacks. startElement resets values and lists when a block opens, characters collects text,
 * and endElement parses each value. When a block closes, endElement copies the collected values
 * into the AdaptationLimits created in startDocument. An I/O or parser error, an unparsable number
 * or mismatched list sizes make the load return null instead of a partial result.
 */
package com.telvanex.voplayer;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class DeviceAdaptationDbParser {
  public DeviceAdaptationDbParser() {}

  /**
   * Returns null when the asset cannot be opened or parsing fails, so callers must check for null.
   */
  public AdaptationLimits loadFromAssets(Context context) {
    try {
      InputStream inputStream = context.getAssets().open("deviceAdaptationDb.xml");
      return parseSource(new InputSource(inputStream));
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * getStreams is read only after parse returns, so the handler's hasError flag covers the whole
   * document.
   */
  private AdaptationLimits parseSource(InputSource source) {
    AdaptationLimits insts;

    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      SAXParser saxParser = factory.newSAXParser();
      XMLReader xmlReader = saxParser.getXMLReader();
      DeviceAdaptationDbParser.DeviceAdaptationHandler handler = new DeviceAdaptationDbParser.DeviceAdaptationHandler();
      xmlReader.setContentHandler(handler);
      xmlReader.parse(source);
      insts = handler.getStreams();
    } catch (ParserConfigurationException e) {
      return null;
    } catch (SAXException e) {
      return null;
    } catch (IOException e) {
      return null;
    }

    return insts;
  }

  /**
   * Holds the parsed caps: score-to-bitrate pairs, three per-device maps keyed by an id optionally
   * joined to a level with ';', and two single values that stay -1 when the XML never sets them.
   */
  public class AdaptationLimits {
    private Map<Integer, Integer> scoreLimits = null;
    private Map<String, Integer> specificDeviceLimits = null;
    private Map<String, Integer> specificDeviceSwLimits = null;
    private Map<String, Integer> specificDeviceHwLimits = null;
    private int defaultHwLimit = -1;
    private int fallbackLimit = -1;

    public AdaptationLimits() {
      this.scoreLimits = new HashMap<>();
      this.specificDeviceLimits = new HashMap<>();
      this.specificDeviceSwLimits = new HashMap<>();
      this.specificDeviceHwLimits = new HashMap<>();
    }

    public int getFallbackLimit() {
      return this.fallbackLimit;
    }

    /**
     * A repeated score overwrites the earlier bitrate, because the map's put replaces the value.
     */
    public void addScoreLimit(int limit, int value) {
      this.scoreLimits.put(Integer.valueOf(limit), Integer.valueOf(value));
    }

    /**
     * Builds the key from id and level, so id "x" with level "21" gives "x;21" and a null level
     * gives just "x". A null id or a key already present returns false, so the first value stored
     * for a key wins.
     */
    public boolean addSpecificDeviceHwLimit(String limitAsString, String defaultStr, int value) {
      boolean res = limitAsString != null & defaultStr != null;
      String id = res ? new String(limitAsString + ";" + defaultStr) : (limitAsString != null ? new String(limitAsString) : null);
      if(id == null) {
        return false;
      } else if(this.specificDeviceHwLimits.containsKey(id)) {
        return false;
      } else {
        this.specificDeviceHwLimits.put(id, Integer.valueOf(value));
        return true;
      }
    }

    /**
     * Same keying and first-wins rule as addSpecificDeviceHwLimit, applied to the general bitrate
     * map.
     */
    public boolean addSpecificDeviceLimit(String limitAsString, String defaultStr, int value) {
      boolean res = limitAsString != null & defaultStr != null;
      String id = res ? new String(limitAsString + ";" + defaultStr) : (limitAsString != null ? new String(limitAsString) : null);

      if(id == null) {
        return false;
      } else if(this.specificDeviceLimits.containsKey(id)) {
        return false;
      } else {
        this.specificDeviceLimits.put(id, Integer.valueOf(value));
        return true;
      }
    }

    /**
     * Same keying and first-wins rule as addSpecificDeviceHwLimit, applied to the software bitrate
     * map.
     */
    public boolean addSpecificDeviceSwLimit(String limitAsString, String defaultStr, int value) {
      boolean res = limitAsString != null & defaultStr != null;
      String id = res ? new String(limitAsString + ";" + defaultStr) : (limitAsString != null ? new String(limitAsString) : null);

      if(id == null) {
        return false;
      } else if(this.specificDeviceSwLimits.containsKey(id)) {
        return false;
      } else {
        this.specificDeviceSwLimits.put(id, Integer.valueOf(value));
        return true;
      }
    }

    public int getDefaultHwLimit() {
      return this.defaultHwLimit;
    }

    /**
     * Matches the ';' used to join id and level in the add methods, so lookups can build keys the
     * same way.
     */
    public String getSeparator() {
      return ";";
    }

    public Map<Integer, Integer> getScoreLimits() {
      return this.scoreLimits;
    }

    public Map<String, Integer> getSpecificDeviceLimits() {
      return this.specificDeviceLimits;
    }

    public Map<String, Integer> getSpecificDeviceHwLimits() {
      return this.specificDeviceHwLimits;
    }

    public Map<String, Integer> getSpecificDeviceSwLimits() {
      return this.specificDeviceSwLimits;
    }

    public void setDefaultHwLimit(int defaultHwLimit) {
      this.defaultHwLimit = defaultHwLimit;
    }

    public void setFallbackLimit(int fallbackLimit) {
      this.fallbackLimit = fallbackLimit;
    }
  }

  /**
   * SAX callbacks share the fields below as a scratch state machine; values parsed from child
   * elements wait here until their enclosing block closes.
   */
  public class DeviceAdaptationHandler extends DefaultHandler {
    int bitrateLimit = 0;
    int swBitrateLimit = 0;
    int hwBitrateLimit = 0;
    int score = 0;
    /**
     * True between the opening and closing of a limits_per_score or limit_per_ids block; it
     * decides whether a hw_bitrate becomes the device-wide default.
     */
    boolean isInLimitBlock = false;
    AdaptationLimits streams;
    /**
     * bitrates and scores grow together inside limits_per_score, one pair per limit element that
     * had both values.
     */
    private List<Integer> bitrates = new ArrayList<>();
    private List<Integer> scores = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private List<String> levels = new ArrayList<>();
    /**
     * Set by unparsable numbers or unequal list sizes; parsing continues, but getStreams then
     * returns null.
     */
    private boolean hasError = false;
    private StringBuffer textBuffer;

       private DeviceAdaptationHandler() {}

    @Override
    public void characters(char[] ch, int start, int length) {
      // Text can arrive in several chunks, so it is appended and read only at the element's end.
      // Whitespace before child elements is collected too, which is why each value is trimmed.
      String s = new String(ch, start, length);
      this.textBuffer.append(s);
    }

    @Override
    public void endDocument() throws SAXException {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
      if(localName.equals("limit")) {
        // -1 comes from the reset in startElement, so a limit missing either its score or its
        // bitrate is dropped.
        if(this.bitrateLimit >= 0 && this.score >= 0) {
          this.scores.add(Integer.valueOf(this.score));
          this.bitrates.add(Integer.valueOf(this.bitrateLimit));
        }
      } else if(localName.equals("limits_per_score")) {
        // Pairs are matched by index; unequal sizes mark an error instead of copying anything.
        int s = this.bitrates.size();
        int i;
        if(s == this.scores.size()) {
          for(i = 0; i < s; ++i) {
            this.streams.addScoreLimit(this.scores.get(i).intValue(), this.bitrates.get(i).intValue());
          }
        } else {
          this.hasError = true;
        }
        this.isInLimitBlock = false;
      } else if(localName.equals("limit_per_ids")) {
        // Writes the block's limits for every id against every level. For example, ids a,b with
        // levels 21,23 give keys a;21, a;23, b;21 and b;23. With no levels only the bare id is
        // used, and a value still at -1 was absent and is skipped.
        for(int i = 0; i < this.ids.size(); ++i) {
          String id = this.ids.get(i);
          if(this.levels.size() > 0) {
            for(int j = 0; j < this.levels.size(); ++j) {
              String level = this.levels.get(j);
              if(this.bitrateLimit >= 0) {
                this.streams.addSpecificDeviceLimit(id, level, this.bitrateLimit);
              }

              if(this.swBitrateLimit >= 0) {
                this.streams.addSpecificDeviceSwLimit(id, level, this.swBitrateLimit);
              }

              if(this.hwBitrateLimit >= 0) {
                this.streams.addSpecificDeviceHwLimit(id, level, this.hwBitrateLimit);
              }
            }
          } else {
            if(this.bitrateLimit >= 0) {
              this.streams.addSpecificDeviceLimit(id, null, this.bitrateLimit);
            }

            if(this.swBitrateLimit >= 0) {
              this.streams.addSpecificDeviceSwLimit(id, null, this.swBitrateLimit);
            }

            if(this.hwBitrateLimit >= 0) {
              this.streams.addSpecificDeviceHwLimit(id, null, this.hwBitrateLimit);
            }
          }
        }

        this.isInLimitBlock = false;
      } else if(localName.equals("score")) {
        String scoreAsString = this.textBuffer.toString().trim();

        try {
          // Non-numeric text sets hasError and leaves the previous score in place.
          this.score = Integer.parseInt(scoreAsString);
        } catch (NumberFormatException e) {
          this.hasError = true;
        }
      } else if(localName.equals("fallback_bitrate")) {
        String fallbackLimitAsString = this.textBuffer.toString().trim();

        try {
          // Stored straight onto the result, not held until a block closes.
          this.streams.setFallbackLimit(Integer.parseInt(fallbackLimitAsString));
        } catch (NumberFormatException e) {
          this.hasError = true;
        }
      } else if(localName.equals("bitrate")) {
        String limitAsString = this.textBuffer.toString().trim();

        try {
          this.bitrateLimit = Integer.parseInt(limitAsString);
        } catch (NumberFormatException e) {
          this.hasError = true;
        }
      } else if(localName.equals("sw_bitrate")) {
        String swLimitAsString = this.textBuffer.toString().trim();

        try {
          this.swBitrateLimit = Integer.parseInt(swLimitAsString);
        } catch (NumberFormatException e) {
          this.hasError = true;
        }
      } else if(localName.equals("hw_bitrate")) {
        String hwLimitAsString = this.textBuffer.toString().trim();

        try {
          // Also kept in hwBitrateLimit, so inside a limit_per_ids block it applies to that
          // block's ids.
          this.hwBitrateLimit = Integer.parseInt(hwLimitAsString);
          // Outside a limit block the value is the device-wide default
          if (!this.isInLimitBlock) {
            this.streams.setDefaultHwLimit(Integer.parseInt(hwLimitAsString));
          }
        } catch (NumberFormatException e) {
          this.hasError = true;
        }
      } else if(localName.equals("id")) {
        String idAsString = this.textBuffer.toString().trim();
        // ids and levels accumulate until an apply_to_ids, android_versions or block start clears
        // them.
        this.ids.add(idAsString);
      } else if(localName.equals("level")) {
        String levelAsString = this.textBuffer.toString().trim();
        this.levels.add(levelAsString);
      }

      // Reset after every element so the next element's text starts empty.
      this.textBuffer = new StringBuffer();
    }

    public AdaptationLimits getStreams() {
      // Null after any recorded error, so a partly bad file yields no limits at all.
      return !this.hasError?this.streams:null;
    }

    @Override
    public void startDocument() throws SAXException {
      this.hasError = false;
      this.textBuffer = new StringBuffer();
      // Creates the result object that the endElement branches write into; those writes need it to
      // exist before the first element ends.
      this.streams = new AdaptationLimits();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
      if(localName.equals("limit")) {
        // Each limit starts with all values at -1, meaning not given.
        this.bitrateLimit = this.swBitrateLimit = this.hwBitrateLimit = this.score = -1;
      } else if(!localName.equals("limits_per_score") && !localName.equals("limit_per_ids")) {
        if(localName.equals("android_versions")) {
          this.levels.clear();
        } else if(localName.equals("apply_to_ids")) {
          this.ids.clear();
        }
      } else {
        // Opening either block clears all four values and every list, so nothing carries over from
        // a previous block.
        this.bitrateLimit = this.swBitrateLimit = this.hwBitrateLimit = this.score = -1;
        this.bitrates.clear();
        this.scores.clear();
        this.ids.clear();
        this.levels.clear();
        this.isInLimitBlock = true;
      }

    }
  }
}
