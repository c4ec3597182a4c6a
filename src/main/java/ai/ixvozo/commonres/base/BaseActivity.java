package ai.ixvozo.commonres.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities. Navigators take it as the type of the screen they act on.
 */
public class BaseActivity extends AppCompatActivity {
}
