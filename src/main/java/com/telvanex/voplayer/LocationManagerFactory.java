/*
 * Only checks that the VOLocationManagerImpl class can be loaded. It never builds an instance, so
 * success returns null. Any load failure is logged and rethrown as a VOException with
 * ERROR_NOT_SUPPORTED.
 */
package com.telvanex.voplayer;

import android.content.Context;

import com.telvanex.common.VOLogger;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

/**
 * A factory class for the location manager.
 *
 */
abstract class LocationManagerFactory {

   /**
    * Checks that the VOLocationManager implementation class can be loaded.
    *
    * @param context Android application context
    * @param player  VOPlayer instance
    *
    * @return        null
    *
    * @throws VOException if the implementation class cannot be loaded
    */
   public static LocationManagerFactory createInstance(Context context, VOPlayer player)
      throws VOException
   {
      try {
         // Class.forName also initialises the class, so catching Throwable covers
         // ClassNotFoundException as well as linkage and static-initialiser errors.
         Class.forName("com.telvanex.voplayer.VOLocationManagerImpl");
         return null;
      }
      catch (Throwable e) {
         VOLogger.logThrowable("VOLocationManager", e);
         throw new VOException(VOStatusCode.ERROR_NOT_SUPPORTED, e.getMessage());
      }
   }

}
