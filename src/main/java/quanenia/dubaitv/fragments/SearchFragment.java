/*
 * Routes the search field and both tab buttons to one step, showTab, which swaps a fresh tab
 * fragment into R.id.container. The keyboard's search action first stores the typed text. The
 * query sits in a static field, so it outlives this fragment and every instance shares it, which
 * is why SearchTest clears it before each test.
 */
package quanenia.dubaitv.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import quanenia.dubaitv.R;

/**
 * The search screen: a search field and two result tabs. The chosen tab's fragment is placed
 * anew on each search and each choice, so that its onResume loads the current query.
 */
public class SearchFragment extends Fragment {

    /**
     * The current query, which the result tabs read.
     */
    public static String searchString = "";

    /**
     * Its checked state alone picks the tab, and the episodes button needs no field because "not
     * programs" means episodes.
     */
    private RadioButton programsTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        programsTab = v.findViewById(R.id.tab_programs);
        // One listener serves both tabs, since showTab reads the checked state and not which
        // button was clicked.
        View.OnClickListener showTab = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab();
            }
        };
        v.findViewById(R.id.tab_episodes).setOnClickListener(showTab);
        programsTab.setOnClickListener(showTab);
        ((EditText) v.findViewById(R.id.search)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Other editor actions, such as done or next, return false and so get the field's
                // default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // The text is stored as typed, even when it is empty, and before showTab, so the
                // new tab fragment sees this query and not the last one.
                searchString = view.getText().toString();
                showTab();
                return true;
            }
        });
        // Only on first creation: after a restore, the child fragment manager brings back the tab
        // that was showing.
        if (savedInstanceState == null) {
            showTab();
        }
        return v;
    }

    private void showTab() {
        Fragment tab = programsTab.isChecked() ? new SearchProgramsFragment() : new SearchEpisodesFragment();
        // replace removes whatever fragment the container held, so only one tab is ever in it.
        // commit runs later on the main looper, which is why the tests idle that looper.
        getChildFragmentManager().beginTransaction().replace(R.id.container, tab).commit();
    }
}
