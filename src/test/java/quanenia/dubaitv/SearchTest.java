/*
 * Runs the whole search path under Robolectric. MainActivity shows SearchFragment, a search action
 * stores the query and swaps in a tab fragment, and that tab's results, served by BackendServer,
 * fill R.id.recyclerview. Replies arrive off the main thread, so the tests sleep and idle the main
 * looper in short steps until cells appear. searchString is static, so it is cleared before each
 * test so that one test's query cannot leak into the next.
 */
package quanenia.dubaitv;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import quanenia.dubaitv.activities.MainActivity;
import quanenia.dubaitv.fragments.SearchFragment;
import quanenia.dubaitv.global.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import stubs.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A query typed on the launcher activity's search screen, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private HttpServer backend;

    @Before
    public void startBackend() throws Exception {
        // BASE_URL is set before any activity exists, so its first request already goes to this
        // backend.
        backend = BackendServer.start(0);
        Constants.BASE_URL = "http://localhost:" + backend.getAddress().getPort() + "/";
        SearchFragment.searchString = "";
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    @Test
    public void episodesTabShowsTheMatchingVideosOfTheChannel() throws Exception {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // The backend matches in lower case, so "desert RACE" finds the three episode titles, in
        // grid order.
        search(activity, "desert RACE");
        assertEquals(Arrays.asList("Desert Race Final", "Desert Race Highlights", "Desert Race Qualifying"),
                gridTitles(activity));
    }

    @Test
    public void programsTabShowsTheMatchingPrograms() throws Exception {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // Checking the programs tab first makes later showTab calls pick the programs fragment.
        activity.findViewById(R.id.tab_programs).performClick();
        search(activity, "desert race");
        // Matching is a substring test, so "The Desert Race Show" counts as well.
        assertEquals(Arrays.asList("Desert Race Weekly", "The Desert Race Show"), gridTitles(activity));
    }

    @Test
    public void resumingRunsTheSearchAgainWithTheSameSpacing() throws Exception {
        // setup takes the activity through create, start and resume, so the pause and resume below
        // are a real lifecycle step.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        search(controller.get(), "desert race");
        gridTitles(controller.get());
        RecyclerView grid = controller.get().findViewById(R.id.recyclerview);
        RecyclerView.Adapter<?> first = grid.getAdapter();
        // Resuming makes the tab load the query again, which sets a new adapter; the loop waits up
        // to five seconds for that change.
        controller.pause().resume();
        for (int i = 0; i < 100 && grid.getAdapter() == first; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // A new adapter shows the reload happened, and a single decoration shows the grid spacing
        // was not added a second time on resume.
        assertNotSame(first, grid.getAdapter());
        assertEquals(1, grid.getItemDecorationCount());
    }

    @Test
    public void emptyQuerySendsNoRequest() throws Exception {
        MockWebServer server = new MockWebServer();
        // No reply is queued, and the server counts any request it receives, so a count of 0 shows
        // the empty query was never sent.
        Constants.BASE_URL = server.url("/").toString();
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        search(activity, "");
        // Idling lets any posted work run before the count is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());
        // No adapter was ever set, so the grid was never filled.
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter());
        server.shutdown();
    }

    private static void search(Activity activity, String query) {
        // Idling first runs the fragment transactions committed at startup, so the search field
        // exists.
        shadowOf(getMainLooper()).idle();
        EditText field = activity.findViewById(R.id.search);
        field.setText(query);
        // Calling the field's editor action directly reaches SearchFragment's listener with
        // IME_ACTION_SEARCH, as the keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Idles the main looper until the grid shows cells, five seconds at most.
     */
    private static List<String> gridTitles(Activity activity) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100 && titles.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            RecyclerView grid = activity.findViewById(R.id.recyclerview);
            for (int c = 0; c < grid.getChildCount(); c++) {
                // Each child is cast to TextView, so the item_search root must be the title view
                // itself. Only attached children are read, so a long result gives just the
                // laid-out titles.
                titles.add(((TextView) grid.getChildAt(c)).getText().toString());
            }
        }
        return titles;
    }
}
