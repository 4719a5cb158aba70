/*
 * Opens the app on the search screen by placing a new SearchFragment over the window's content
 * view.
 */
package quanenia.dubaitv.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import quanenia.dubaitv.fragments.SearchFragment;

/**
 * The launcher activity: shows the search screen.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment manager restores the earlier SearchFragment itself, and
        // replacing it again would throw that one away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SearchFragment()).commit();
        }
    }
}
