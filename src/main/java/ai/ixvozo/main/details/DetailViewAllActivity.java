/*
 * Hosts the "view all" list for one video category: it forwards the category JSON it received to a
 * new DetailViewAllFragment.
 */
package ai.ixvozo.main.details;

import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity;
import ai.ixvozo.main.HomeViewModel;
import ai.ixvozo.main.R;
import ai.ixvozo.main.databinding.ActivityDetailViewAllBinding;

import android.content.pm.ActivityInfo;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import device.DeviceHelper;

import androidx.annotation.Nullable;

public final class DetailViewAllActivity extends BaseMvvmActivity<ActivityDetailViewAllBinding, HomeViewModel> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mobile devices are locked to portrait; other devices keep their default orientation.
        if (DeviceHelper.isMobile()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Fragment fragment = new DetailViewAllFragment();
        Bundle bundle = new Bundle();
        BaseBundle extras = getIntent().getExtras();
        // A missing extras bundle yields a null category argument instead of an exception here.
        bundle.putString("category", extras != null ? extras.getString("category") : null);
        fragment.setArguments(bundle);
        // The fragment is added in a transaction during every onCreate call.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_detail_view_all_container, fragment).commit();
    }
}
