/*
 * Drives an advertisement banner. The constructor either fetches one ad, or, when the duration is
 * positive, schedules a fetch that repeats every duration seconds on the handler's thread. Each
 * fetch runs on a new thread that reads a JSON ad description into bannerInfo. It then starts a
 * second thread that downloads the banner image, hands it to the attached VOSurfaceView, notifies
 * the listener and sends the impression request. setVideoView must attach a view before a fetch
 * completes, or no image is loaded. Click and dimension callbacks are forwarded to the listener
 * with the current banner or layout data.
 */
package com.telvanex.voplayer;

import android.graphics.Bitmap;
import android.os.Handler;

import com.telvanex.common.VOUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VOAdBannerManager
{
    private VOSurfaceView videoView = null;

    public class VOAdBannerInfo
    {
        public String adId = null;
        public String mediaURL = null;
        public String adType = null;
        public String actionType = null;
        public String link = null;
        public String impression = null;
    }

    public class VOAdBannerDimensionsInfo
    {
        public int videoHeight = 0;
        public int videoWidth = 0;
        public int videoTop = 0;
        public int videoLeft = 0;
        public int bannerHeight = 0;
        public int bannerWidth = 0;
        public int bannerTop = 0;
        public int bannerLeft = 0;
    }

    private Bitmap bannerBitmap = null;
    private VOAdBannerInfo bannerInfo = null;
    private VOAdBannerDimensionsInfo dimensionsInfo = null;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this manager, and that thread needs a Looper.
     */
    Handler handler = new Handler();
    private Runnable displayRunnable= new Runnable()
    {
        @Override
        public void run() {
            // The next run is queued before fetching so the cycle continues. With a duration of
            // 30, the next fetch is posted 30 * 1000 = 30000 ms later.
            handler.postDelayed(displayRunnable, parameters.duration * 1000);
            fetchAdInfo();
        }
    };

    public VOAdBannerManager(VOPlayer.AdBannerParameters params)
    {
        // The argument is dereferenced right away, so a null params throws here.
        parameters = params;
        if(parameters.visibility)
        {
            if(parameters.duration >0)
            {
                handler.post(displayRunnable);
            }
            else
            {
                fetchAdInfo();
            }
        }

    }

    public void eventClickedLink() {

        if(parameters.eventListener != null && bannerInfo != null)
        {
            parameters.eventListener.onAdBannerEvent(VOPlayer.AdBannerParameters.AdBannerEventType.AD_BANNER_EVENT_CLICKED, bannerInfo);
        }
    }

    public void eventClickedReport() {

        if(parameters.eventListener != null && bannerInfo != null)
        {
            parameters.eventListener.onAdBannerEvent(VOPlayer.AdBannerParameters.AdBannerEventType.AD_BANNER_EVENT_REPORTED, bannerInfo);
        }
    }

    public void eventDimensionsUpdate(int videoHeight,int videoWidth,int videoTop,int videoLeft,int bannerHeight,int bannerWidth,int bannerTop,int bannerLeft)
    {
        if (dimensionsInfo == null) {dimensionsInfo = new VOAdBannerDimensionsInfo();}

        // The listener fires only when at least one of the eight values differs from the stored
        // set. On the first call, a set of all zeros matches the defaults and sends no event.
        if (dimensionsInfo.bannerHeight != bannerHeight
                || dimensionsInfo.bannerLeft != bannerLeft
                || dimensionsInfo.bannerTop != bannerTop
                || dimensionsInfo.bannerWidth != bannerWidth
                || dimensionsInfo.videoHeight != videoHeight
                || dimensionsInfo.videoLeft != videoLeft
                || dimensionsInfo.videoTop != videoTop
                || dimensionsInfo.videoWidth != videoWidth)
        {
            dimensionsInfo.videoHeight = videoHeight;
            dimensionsInfo.videoWidth = videoWidth;
            dimensionsInfo.videoTop = videoTop;
            dimensionsInfo.videoLeft = videoLeft;
            dimensionsInfo.bannerHeight = bannerHeight;
            dimensionsInfo.bannerWidth = bannerWidth;
            dimensionsInfo.bannerTop = bannerTop;
            dimensionsInfo.bannerLeft = bannerLeft;
            if (parameters.eventListener != null) {
                parameters.eventListener.onAdBannerEvent(VOPlayer.AdBannerParameters.AdBannerEventType.AD_BANNER_EVENT_DIMENSIONS_CHANGED, dimensionsInfo);
            }
        }
    }

    public boolean isClosable()
    {
        return this.parameters.closable;
    }

    public void reset()
    {
        handler.removeMessages(0);
    }

    public void setVideoView(final VOSurfaceView vv)
    {
        this.videoView = vv;
        if (videoView == null)
            return;

        videoView.enableAdBanner(true);
        videoView.setAdBannerManager(this);
    }

    private void loadBannerMedia()
    {
        // Copied to a local so the worker thread uses the view attached at call time, even if
        // setVideoView changes it later.
        final VOSurfaceView view = videoView;
        if (bannerInfo != null
                && view != null
                && bannerInfo.mediaURL != null)
        {
            Thread th = new Thread(new Runnable() {
                @Override
                public void run()
                {
                    try {
                    // An IOException here skips the bitmap update, the CHANGED event and the
                    // impression request together.
                    bannerBitmap = VOUtils.readBitmapFromUrl(bannerInfo.mediaURL);
                    view.setAdBannerBitmap(bannerBitmap);
                    if (parameters.eventListener != null) {
                        parameters.eventListener.onAdBannerEvent(VOPlayer.AdBannerParameters.AdBannerEventType.AD_BANNER_EVENT_CHANGED, bannerInfo);
                    }

                    if(bannerInfo.impression!=null)
                    {
                        // The impression URL is requested only after the image has been set on the
                        // view.
                        VOUtils.sendHTTPRequest(bannerInfo.impression, "GET", null, null, true, null);
                    }
                                                } catch (IOException e) {
                                                }

                }

            });
            th.start();
        }
    }

    private VOPlayer.AdBannerParameters parameters=null;

    private void fetchAdInfo()
    {
        if (parameters != null
                && parameters.requestURL != null)
        {
            Thread th = new Thread(new Runnable() {
                @Override
                public void run()
                {
                    JSONObject ao = null;
                    try {
                        try {
                            ao = VOUtils.readJsonFromUrl(parameters.requestURL);
                        } catch (IOException e) {
                        }
                        if (ao != null) {
                            // A response lacking data.data throws JSONException, which ends this
                            // fetch and leaves the current banner unchanged.
                            JSONArray array = ao.getJSONObject("data").getJSONArray("data");
                            if(array.length()>0)
                            {
                                // Only the first entry is used, and an empty array leaves the
                                // current banner as it is.
                                JSONObject child = array.getJSONObject(0);
                                // bannerInfo is replaced before its required fields are read. A
                                // first item missing id or mediaURL therefore leaves an object
                                // with null fields and starts no image load.
                                bannerInfo = new VOAdBannerInfo();
                                bannerInfo.adId = child.getString("id");
                                bannerInfo.mediaURL = child.getString("mediaURL");

                                if (child.has("adtype"))
                                    bannerInfo.adType = child.getString("adtype");

                                if (child.has("actiontype"))
                                    bannerInfo.actionType = child.getString("actiontype");

                                if (child.has("link"))
                                    bannerInfo.link = child.getString("link");

                                if (child.has("impression"))
                                    bannerInfo.impression = child.getString("impression");

                                // Runs on this fetch thread and starts its own thread for the
                                // image download.
                                loadBannerMedia();
                            }
                        }
                    } catch (JSONException e) {
                    }

                }

            });
            th.start();

        }
    }

}
