package ai.ixvozo.commonres.base;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments. The account navigator hands out its screens under this type.
 */
public class BaseFragment extends Fragment {
}
