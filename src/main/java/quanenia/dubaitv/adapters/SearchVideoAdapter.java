/*
 * Binds a list of videos to the search grid. onCreateViewHolder inflates an item_search cell
 * through the activity's inflater, onBindViewHolder writes the title of the video at that
 * position, and getItemCount gives the list's size. The ViewHolder is public and static, so the
 * programs adapter builds the same cell without an instance of this adapter.
 */
package quanenia.dubaitv.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import quanenia.dubaitv.R;
import quanenia.dubaitv.data.Video;

import java.util.List;

/**
 * One grid cell per video, showing its title.
 */
public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoAdapter.ViewHolder> {

    private final List<Video> videos;
    private final Activity activity;

    public SearchVideoAdapter(List<Video> videos, Activity activity) {
        this.videos = videos;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(videos.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * The search grid's cell, which SearchShowAdapter shares.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(Activity activity, ViewGroup parent) {
            // With attachToRoot false, RecyclerView attaches the view itself, and the parent only
            // supplies the layout parameters.
            super(LayoutInflater.from(activity).inflate(R.layout.item_search, parent, false));
            // The title view is looked up once per holder, so rebinding a recycled cell does no
            // view search.
            title = itemView.findViewById(R.id.title);
        }
    }
}
