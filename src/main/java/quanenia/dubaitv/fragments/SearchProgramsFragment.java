/*
 * Shows the program results of a search. On each resume it URL-encodes the shared query in
 * SearchFragment.searchString and sends it through RestClient's search_result call. It reads the
 * categories section of the response as Show items and puts them in a two-column grid. A progress
 * dialog in pd covers the request and is closed by either callback or by onPause. loadRows is
 * private, so onResume is the only trigger.
 */
package quanenia.dubaitv.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quanenia.dubaitv.R;
import quanenia.dubaitv.adapters.SearchShowAdapter;
import quanenia.dubaitv.data.SearchResults;
import quanenia.dubaitv.data.Show;
import quanenia.dubaitv.global.Constants;
import quanenia.dubaitv.view.GridSpacingItemDecoration;
import quanenia.dubaitv.webservices.RestClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchProgramsFragment extends Fragment {
    private static final String TAG = SearchProgramsFragment.class.getSimpleName();
    RecyclerView mRecyclerView;

    private ProgressDialog pd;
    private SearchShowAdapter mAdapter;
    /**
     * Replaced by a new list on every successful response, so results from an earlier query never
     * mix with the new ones.
     */
    private List<Show> showlist;

    public SearchProgramsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the episode search, so both fragments find their grid under
        // the recyclerview id.
        View v = inflater.inflate(R.layout.fragment_search_episodes, container, false);
        mRecyclerView = v.findViewById(R.id.recyclerview);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        super.onActivityCreated(savedInstanceState);
    }

    private void loadRows() {
        // Skips the whole load, dialog included, while the shared query is empty.
        if (!SearchFragment.searchString.equals("")) {
            pd = new ProgressDialog(getActivity(), Constants.DIALOG_TYPE);
            pd.setMessage(getString(R.string.loading));
            pd.setCancelable(true);
            pd.show();
            String search = null;
            try {
                // Turns spaces and reserved characters into their form-encoded form, for example
                // "a&b" into "a%26b", before the query goes into the request.
                search = URLEncoder.encode(SearchFragment.searchString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Call<SearchResults> call;
            call = RestClient.getApiService().search_result(Constants.KEY, Constants.USER_ID, search, Constants.PAGE, "40", Constants.APP_ID, Constants.CHANNEL_ID);

            call.enqueue(new Callback<SearchResults>() {
                @Override
                public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {

                    try {
                        // Closing the dialog first means it disappears even when the parsing below
                        // fails.
                        if (pd != null && pd.isShowing()) {
                            pd.cancel();
                        }
                        showlist = new ArrayList<>();
                        // Shows come from getCategories in the same getGoogleDoubleclick300
                        // section the episode search reads videos from. A null body or null list
                        // leaves the grid untouched.
                        if (response.body() != null && response.body().getGoogleDoubleclick300().getCategories() != null) {
                            for (int i = 0; i < response.body().getGoogleDoubleclick300().getCategories().size(); i++) {
                                showlist.add(response.body().getGoogleDoubleclick300().getCategories().get(i));
                            }
                            mAdapter = new SearchShowAdapter(showlist, getActivity());
                            GridLayoutManager layoutManager;
                            int spanCount = 2; // 2 columns

                            layoutManager = new GridLayoutManager(getActivity(), spanCount);
                            int spacing = getResources().getDimensionPixelSize(R.dimen.margin_1dp);
                            // Guards against stacking one more spacing decoration on each resume,
                            // since this method reruns every time the fragment comes back.
                            if (mRecyclerView.getItemDecorationCount() == 0) {
                                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spacing, spanCount));
                            }
                            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            mRecyclerView.setLayoutManager(layoutManager);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                    } catch (Exception e) {
                        // Errors such as a missing response section are printed and otherwise
                        // ignored, so the grid keeps whatever it showed before.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SearchResults> call, Throwable t) {
                    // A failed request only closes the dialog and changes no data.
                    if (pd != null && pd.isShowing()) {
                        pd.cancel();
                    }
                }
            });
            call.request();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dialog from outliving the paused activity's window; later
        // callbacks see it not showing.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void onResume() {
        // A new request goes out on every resume, replacing the adapter with fresh results.
        super.onResume();

        // do this every time fragment comes into view
        loadRows();

    }
}
