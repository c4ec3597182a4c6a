/*
 * Turns intro-end and outro strings into player skip sections. The getters parse each string as a
 * whole number scaled by 1000, with a fallback for empty or bad text, and getSections combines
 * those values with duration.
 */
package app.player.config;

import android.text.TextUtils;

import com.telvanex.voplayer.VOSection;

import java.util.ArrayList;
import java.util.List;

public class SkipConfig {

   public String introEnd;
   public String outroStart;
   public long duration;

   public SkipConfig(String introEnd, String outroStart, long duration) {
      this.introEnd = introEnd;
      this.outroStart = outroStart;
      this.duration = duration;
   }

   public VOSection[] getSections() {
      List<VOSection> sections = new ArrayList<>();
      // An introEnd of "30" gives 30000, so the intro runs from 0 to 30000; an empty, unparsable
      // or zero value yields 0 and no intro section.
      if (getIntroEndMillis() != 0) {
         VOSection introSection = new VOSection();
         introSection.id = 0;
         introSection.startTime = 0;
         introSection.type = VOSection.VOSectionType.INTRO;
         introSection.endTime = getIntroEndMillis();
         introSection.name = "Skip_Intro";
         sections.add(introSection);
      }
      // The outro value counts back from the end: with duration 600000 and outroStart "90", 90000
      // is below 600000, so the credit section spans 510000 to 600000. A value of -1, or one not
      // below duration, adds no section.
      if (getOutroStartMillis() != -1 && duration > getOutroStartMillis()) {
         VOSection introSection = new VOSection();
         introSection.id = 3;
         introSection.startTime = duration - getOutroStartMillis();
         introSection.endTime = duration;
         introSection.type = VOSection.VOSectionType.CREDIT;
         introSection.name = "Skip_Outro";
         sections.add(introSection);
      }

      return sections.toArray(new VOSection[0]);
   }
   public long getIntroEndMillis() {
      if (TextUtils.isEmpty(introEnd)) {
         return 0;
      }
      try {
         int endMillis = Integer.parseInt(introEnd);
         // Multiplying by 1000L widens to long first, so a parsed 3000000 gives 3000000000 without
         // int overflow.
         return endMillis * 1000L;
      } catch (NumberFormatException e) {
         return 0;
      }
   }
   public long getOutroStartMillis() {
      if (TextUtils.isEmpty(outroStart)) {
         return -1;
      }
      try {
         int startMillis = Integer.parseInt(outroStart);
         return startMillis * 1000L;
      } catch (NumberFormatException e) {
         return -1;
      }
   }


}
