/*
 * Binds a list of programs to the search grid, one cell each. It borrows SearchVideoAdapter's
 * public ViewHolder, so both search tabs inflate the same item_search cell and fill only its
 * title.
 */
package quanenia.dubaitv.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import quanenia.dubaitv.data.Show;

import java.util.List;

/**
 * One grid cell per program, showing its title.
 */
public class SearchShowAdapter extends RecyclerView.Adapter<SearchVideoAdapter.ViewHolder> {

    /**
     * The adapter reads the caller's list itself on each bind and count, and keeps no copy of it,
     * so changes to that list show only after a notify call.
     */
    private final List<Show> shows;
    private final Activity activity;

    public SearchShowAdapter(List<Show> shows, Activity activity) {
        this.shows = shows;
        this.activity = activity;
    }

    @Override
    public SearchVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchVideoAdapter.ViewHolder(activity, parent);
    }

    @Override
    public void onBindViewHolder(SearchVideoAdapter.ViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1, and only the title of the
        // program at that position is shown.
        holder.title.setText(shows.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return shows.size();
    }
}
