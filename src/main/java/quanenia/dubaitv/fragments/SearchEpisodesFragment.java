/*
 * Shows the video results of a search. Each time the fragment resumes, it reads the shared query
 * in SearchFragment.searchString, URL-encodes it and sends it through RestClient's search_result
 * call. The returned videos are laid out in a two-column grid. The progress dialog in pd opens
 * before the request and is closed by either callback or by onPause. onCreateView must have set
 * mRecyclerView before a response arrives, and the lifecycle runs it before onResume.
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
import quanenia.dubaitv.adapters.SearchVideoAdapter;
import quanenia.dubaitv.data.SearchResults;
import quanenia.dubaitv.data.Video;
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

public class SearchEpisodesFragment extends Fragment {
    private static final String TAG = SearchEpisodesFragment.class.getSimpleName();
    RecyclerView mRecyclerView;

    private SearchVideoAdapter mAdapter;

    private ProgressDialog pd;

    /**
     * Rebuilt from scratch on each successful response and handed to a new adapter; earlier
     * results are not merged in.
     */
    private List<Video> videoList;

    public SearchEpisodesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_episodes, container, false);
        mRecyclerView = v.findViewById(R.id.recyclerview);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onActivityCreated(savedInstanceState);
    }

    public void loadRows() {
        // For an empty query nothing happens: no dialog and no request until a search string is
        // present.
        if (!SearchFragment.searchString.equals("")) {
            pd = new ProgressDialog(getActivity(), Constants.DIALOG_TYPE);
            pd.setMessage(getString(R.string.loading));
            pd.setCancelable(true);
            pd.show();
            String search = null;
            try {
                // Escapes reserved characters, so "news today" becomes "news+today". Java always
                // supports UTF-8, so in practice the catch is not reached and search is not left
                // null.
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
                        // The dialog is closed before the body is read, so it goes away even if
                        // the handling below throws.
                        if (pd != null && pd.isShowing()) {
                            pd.cancel();
                        }
                        videoList = new ArrayList<>();
                        // Videos come from the getGoogleDoubleclick300 section of the body. A null
                        // body or null video list leaves the grid as it was.
                        if (response.body() != null && response.body().getGoogleDoubleclick300().getVideos() != null) {
                            for (int i = 0; i < response.body().getGoogleDoubleclick300().getVideos().size(); i++) {
                                videoList.add(response.body().getGoogleDoubleclick300().getVideos().get(i));
                            }
                            mAdapter = new SearchVideoAdapter(videoList, getActivity());
                            GridLayoutManager layoutManager;
                            int spanCount = 2; // 2 columns

                            layoutManager = new GridLayoutManager(getActivity(), spanCount);
                            int spacing = getResources().getDimensionPixelSize(R.dimen.margin_1dp);
                            // loadRows runs again on every onResume. Without this check, each run
                            // would add another spacing decoration and the gaps between cells
                            // would keep growing.
                            if (mRecyclerView.getItemDecorationCount() == 0) {
                                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spacing, spanCount));
                            }
                            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            mRecyclerView.setLayoutManager(layoutManager);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SearchResults> call, Throwable t) {
                    // On a network failure only the dialog is closed; the previous list stays on
                    // screen.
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
        // The dialog is dismissed while the activity pauses, so it is not left attached to a
        // window that may be destroyed. A callback arriving later finds it not showing and skips
        // cancel.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void onResume() {
        // Each resume sends a fresh request and replaces the adapter, so coming back to this
        // fragment picks up a changed query.
        super.onResume();

        // do this every time fragment comes into view
        loadRows();
    }
}
