/*
 * Runs a one-screen download flow. On creation it reads a media URL and id from the launching
 * Intent, registers itself as error, prepared and info listener on the shared DownloadManager2
 * instance, and asks it to prepare the download right away. Pressing the download button calls
 * finishWithResult, which asks the manager to start the download and then start its server. Only
 * when both calls return true is the server URL sent back to the caller, and the activity finishes
 * either way.
 */
package ai.ixvozo.voplayer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

class VoDownloadActivity : AppCompatActivity(), VoDownloadWrapper.ErrorListener,
    VoDownloadWrapper.PreparedListener, VoDownloadWrapper.InfoListener {

    /**
     * Set once in initDownloadManager from DownloadManager2.getInstance; the methods below
     * dereference it with !!, so onCreate must have run first.
     */
    var dlMgr: DownloadManager2? = null
    lateinit var download: Button

    /**
     * Passed unchanged, along with vmxCompanyName, to prepareDownload; no code here sets either
     * beyond the initial empty string.
     */
    var vmxBootAddress: String? = ""

    var vmxCompanyName: String? = ""

    val tag: String = "VoDownloadActivity"


    var mediaUrl: String? = ""

    var mediaId: String? = ""


    override fun onPrepared2(NdManager: VoDownloadWrapper?) {
        mediaUrl.toString().equals(NdManager?.dataSource, ignoreCase = true)
    }

    override fun onError2(mgr: VoDownloadWrapper?, what: Int, extra: Int): Boolean {
        return true
    }


    /**
     * Acts only on events whose data source matches mediaUrl, ignoring case, so events for other
     * downloads on the shared manager produce no toast; it returns false in every case.
     */
    override fun onInfo2(mgr: VoDownloadWrapper?, what: Int, extra: Int): Boolean {
        if (mediaUrl.toString()
                .equals(mgr?.dataSource, ignoreCase = true)) {

            when (what) {
                107 -> {
                    Toast.makeText(applicationContext, "Offline key not allowed", Toast.LENGTH_SHORT).show()
                }
                108 -> {
                    Toast.makeText(applicationContext, "Starting key renewal", Toast.LENGTH_SHORT).show()
                }
                109 -> {
                    Toast.makeText(applicationContext, "Key renewal completed", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_downlaod)

        download = findViewById(R.id.download)

        // Either extra may be missing; the null checks below substitute built-in defaults, so
        // mediaUrl is non-null before initDownloadManager runs.
        mediaUrl = intent.getStringExtra("media_url_download");
        mediaId = intent.getStringExtra("media_id_download");
        if (mediaUrl == null) mediaUrl = "http://dash.edgesuite.net/dash264/TestCasesHEVC/1a/1/TOS_OnDemand_HEVC_MultiRate.mpd"
        if (mediaId == null) mediaId = "f3fabeb814b64c16be6ea1a8e288b8d1"
        // Must come after the extras are read, because startDownload prepares whatever mediaUrl
        // holds at this point.
        initDownloadManager()
        download.setOnClickListener { v -> onDownloadClicked(this, v) }
    }



    override fun onResume() {
        super.onResume()
    }

    private fun onDownloadClicked(activity: VoDownloadActivity, v: View?) {
        activity!!.finishWithResult();
    }


    /**
     * Always finishes. A result intent is set only when both startDownload and startServer return
     * true; if startDownload fails, an "Error" toast is shown instead.
     */
    fun finishWithResult() {
        if (isReady()) {
            setDownloadResult()
        } else {
            Toast.makeText(applicationContext, "Error", Toast.LENGTH_SHORT).show()
        }
        finish();
    }

    fun initDownloadManager() {
        dlMgr = DownloadManager2.getInstance(applicationContext)
        dlMgr!!.registerOnErrorListener(this);
        dlMgr!!.registerOnPreparedListener(this);
        dlMgr!!.registerOnInfoListener(this);
        if (mediaUrl != null) {
            startDownload()
        }
    }


    fun startDownload() {
        dlMgr!!.prepareDownload(mediaUrl.toString(), vmxBootAddress, vmxCompanyName)
    }

    /**
     * Calling this starts the download on the manager, so it has a side effect; it returns that
     * call's result, or false when no manager exists.
     */
    fun isReady(): Boolean {
        if (dlMgr != null)
            return dlMgr!!.startDownload()
        return false;
    }

    /**
     * Starts the manager's server and returns whether that succeeded; it throws if dlMgr is null.
     */
    fun isDownloadComplete(): Boolean {
        return dlMgr!!.startServer()
    }

    fun setDownloadResult() {

        // Returning here leaves no result set, so the caller gets no URI.
        if (!isDownloadComplete())
            return

        var returnIntent = Intent()

        var uERI : Uri = Uri.parse(dlMgr!!.getServerUrl())

        uERI.toString()

        var eR = uERI.toString()
        returnIntent.putExtra("uri_download",eR)

        // Sends result code 1002 with the server URL string under "uri_download".
        setResult(1002, returnIntent);
    }

}
