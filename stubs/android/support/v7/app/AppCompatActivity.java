package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the support library's AppCompatActivity, which no reachable registry serves:
 * a FragmentActivity, so that its hosts get the support fragment manager.
 */
public class AppCompatActivity extends FragmentActivity {
}
