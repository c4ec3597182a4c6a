/*
 * On first creation, resolves F from the subclass's type argument and creates it through the
 * fragment manager's FragmentFactory. The launching intent's extras become its arguments, and it
 * is added to fragment_container in the inflated layout. The content view has to be set first,
 * because the transaction targets a view inside it.
 */
package ai.ixvozo.commonres.base;

import ai.ixvozo.commonres.R;
import ai.ixvozo.commonres.databinding.ActivityBaseContainerBinding;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Activity that hosts one fragment F, the type argument, in activity_base_container. F gets the
 * intent's extras as its arguments.
 */
public abstract class BaseContainerActivity<F extends Fragment> extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityBaseContainerBinding.inflate(getLayoutInflater()).getRoot());
        // After a recreation the fragment manager has brought the fragment back itself.
        if (savedInstanceState == null) {
            // Throws when the subclass leaves F as a type variable instead of naming a class.
            Class<F> fragmentClass = TypeArguments.resolve(getClass(), BaseContainerActivity.class, 0);
            // The FragmentFactory is the same route the manager uses when it restores fragments,
            // so any factory installed on it applies here too.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), fragmentClass.getName());
            // An intent without extras gives the fragment null arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
