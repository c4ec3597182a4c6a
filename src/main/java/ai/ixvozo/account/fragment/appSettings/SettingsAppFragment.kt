/*
 * Shows the app playback settings: a stream-over-Wi-Fi switch and two video quality cells, one for
 * Wi-Fi and one for mobile data. On view creation it hides the close icon and rounds the three
 * section containers. It then fills the cells from storage and only after that attaches the
 * listeners that write changes back. Every read and write checks AccountManager's login state: a
 * logged-out user uses the global store in GlobalDbUtil, and a logged-in user uses AccountDbUtil
 * keyed by the current account. Quality is stored as the ExtraKeys constant, and updateQualityText
 * turns it into display text only when it is shown.
 */
package ai.ixvozo.account.fragment.appSettings

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.account.databinding.FragmentSettingsAppBinding
import ai.ixvozo.commonres.base.BaseToolbarFragment
import ai.ixvozo.commonres.widget.ActionCell
import ai.ixvozo.commonres.widget.BooleanCallback
import ai.ixvozo.database.account.AccountManager
import account.AccountDbUtil
import account.GlobalDbUtil
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import account.keys.ExtraKeys
import app.dialogs.QualityDialog
import helper.CornerRadiusHelper
import app.ui.setDebounceClickListener

/**
 * Both generic parameters are nullable, so the binding and contentBinding accesses below use !!
 * and assume the view exists.
 */
class SettingsAppFragment : BaseToolbarFragment<FragmentSettingsAppBinding?, AccountViewModel?>() {
    /**
     * The view argument is unused. Back finishes the host activity, and nothing happens when
     * getActivity returns null.
     */
    private fun onBackClicked(view: View) {
        val activity = getActivity()
        if (activity != null) {
            activity.finish()
        }
    }

    /**
     * The cell's current text is passed as the dialog's current selection. The callback both
     * relabels the cell and saves the raw quality constant.
     */
    private fun showWifiQualityDialog(view: View) {
        val qualityDialog = QualityDialog().createQualityDialog(
            getContext(),
            contentBinding!!.acWifiQuality.content,
            R.string.settings_app_wifi_video_quality_uppercase,
            onQualitySelected = fun(qualityValue: String) {
                val acWifiQuality = contentBinding!!.acWifiQuality
                updateQualityText(acWifiQuality, qualityValue)

                // Login state is read when a quality is picked, not when the dialog opens, so the
                // value goes to whichever store matches the state at selection time.
                if (!AccountManager.getInstance().isLoginSuccess) {
                    GlobalDbUtil.putValue(ExtraKeys.KEY_WIFI_VIDEO_QUALITY, qualityValue)
                } else {
                    AccountDbUtil.putValue(
                        AccountManager.getInstance().currentAccount,
                        ExtraKeys.KEY_WIFI_VIDEO_QUALITY, qualityValue
                    )
                }
            })

        // createQualityDialog may return null, and then nothing is shown.
        qualityDialog?.show()
    }

    /**
     * Same flow as the Wi-Fi dialog, but it uses the data cell, its title and
     * KEY_DATA_VIDEO_QUALITY.
     */
    private fun showDataQualityDialog(view: View) {
        val qualityDialog = QualityDialog().createQualityDialog(
            getContext(),
            contentBinding!!.acDataQuality.content,
            R.string.settings_app_data_video_quality_uppercase,
            onQualitySelected = fun(qualityValue: String) {
                val acDataQuality = contentBinding!!.acDataQuality
                updateQualityText(acDataQuality, qualityValue)

                if (!AccountManager.getInstance().isLoginSuccess) {
                    GlobalDbUtil.putValue(ExtraKeys.KEY_DATA_VIDEO_QUALITY, qualityValue)
                } else {
                    AccountDbUtil.putValue(
                        AccountManager.getInstance().currentAccount,
                        ExtraKeys.KEY_DATA_VIDEO_QUALITY, qualityValue
                    )
                }
            })

        qualityDialog?.show()
    }

    /**
     * Maps a stored quality constant to its label, for example QUALITY_720P becomes the
     * settings_app_720p string.
     */
    private fun updateQualityText(cell: ActionCell, qualityValue: String) {
        // A value matching none of the five constants leaves the cell's text unchanged instead of
        // clearing it.
        if (qualityValue == ExtraKeys.QUALITY_1080P) {
            cell.content =  StringUtils.getString(R.string.settings_app_1080p)
        } else if (qualityValue == ExtraKeys.QUALITY_720P) {
            cell.content = StringUtils.getString(R.string.settings_app_720p)
        } else if (qualityValue == ExtraKeys.QUALITY_480P) {
            cell.content = StringUtils.getString(R.string.settings_app_480p)
        } else if (qualityValue == ExtraKeys.QUALITY_360P) {
            cell.content = StringUtils.getString(R.string.settings_app_360p)
        } else if (qualityValue == ExtraKeys.QUALITY_AUTO) {
            cell.content = StringUtils.getString(R.string.settings_app_auto_quality)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.ivClose.visibility = View.GONE
        binding!!.toolbar.ivBack.setDebounceClickListener { view -> onBackClicked(view) }

        // The same 16f radius is applied to the notification cell and both section containers so
        // they match.
        CornerRadiusHelper.setCornerRadius(contentBinding!!.acsNotifications, 16f)
        CornerRadiusHelper.setCornerRadius(contentBinding!!.llVideoPlayback, 16f)
        CornerRadiusHelper.setCornerRadius(contentBinding!!.llDownloads, 16f)

        // Runs before any listener is attached, so restoring the switch state cannot send the
        // loaded value back to storage through the listener below.
        loadPlaybackSettings()

        // Stream over Wifi switch callback
        contentBinding!!.acsStreamWifi.setOnCheckedStateChangedListener(object : BooleanCallback {
            // Saves every toggle at once, in the store chosen by the login state at that moment.
            override fun onChanged(value: Boolean) {
                if (!AccountManager.getInstance().isLoginSuccess) {
                    GlobalDbUtil.putValue(ExtraKeys.KEY_STREAM_WIFI, value)
                } else {
                    AccountDbUtil.putValue(
                        AccountManager.getInstance().currentAccount,
                        ExtraKeys.KEY_STREAM_WIFI, value
                    )
                }
            }
        })

        // Wifi quality callback
        contentBinding!!.acWifiQuality.setDebounceClickListener { view ->
            showWifiQualityDialog(
                view
            )
        }

        // Data usage quality callback
        contentBinding!!.acDataQuality.setDebounceClickListener { view ->
            showDataQualityDialog(
                view
            )
        }
    }

    /**
     * Each value falls back to a default when nothing is stored: false for streaming over Wi-Fi
     * and QUALITY_AUTO for both qualities. On a fresh install the cells therefore show the
     * auto-quality label.
     */
    private fun loadPlaybackSettings() {
        // Logged-out users read global values, so settings saved under an account are not shown
        // here, and the reverse also holds.
        if (!AccountManager.getInstance().isLoginSuccess) {
            contentBinding!!.acsStreamWifi.setChecked(
                GlobalDbUtil.getValueOrDefault(
                    ExtraKeys.KEY_STREAM_WIFI,
                    Boolean::class.java,
                    false
                )
            )

            val wifiQuality = GlobalDbUtil.getValueOrDefault(
                ExtraKeys.KEY_WIFI_VIDEO_QUALITY,
                String::class.java,
                ExtraKeys.QUALITY_AUTO
            )
            updateQualityText(contentBinding!!.acWifiQuality, wifiQuality)

            val dataQuality = GlobalDbUtil.getValueOrDefault(
                ExtraKeys.KEY_DATA_VIDEO_QUALITY,
                String::class.java,
                ExtraKeys.QUALITY_AUTO
            )
            updateQualityText(contentBinding!!.acDataQuality, dataQuality)
        } else {
            // The account branch reads the same three keys, scoped to currentAccount.
            contentBinding!!.acsStreamWifi.setChecked(
                AccountDbUtil.getValueOrDefault(
                    AccountManager.getInstance().currentAccount,
                    ExtraKeys.KEY_STREAM_WIFI, Boolean::class.java, false
                )
            )

            val wifiQuality = AccountDbUtil.getValueOrDefault(
                AccountManager.getInstance().currentAccount,
                ExtraKeys.KEY_WIFI_VIDEO_QUALITY, String::class.java, ExtraKeys.QUALITY_AUTO
            )
            updateQualityText(contentBinding!!.acWifiQuality, wifiQuality)

            val dataQuality = AccountDbUtil.getValueOrDefault(
                AccountManager.getInstance().currentAccount,
                ExtraKeys.KEY_DATA_VIDEO_QUALITY,
                String::class.java,
                ExtraKeys.QUALITY_AUTO
            )
            updateQualityText(contentBinding!!.acDataQuality, dataQuality)
        }
    }
}
