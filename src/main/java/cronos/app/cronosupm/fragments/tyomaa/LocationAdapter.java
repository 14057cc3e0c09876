/*
 * Shows each ScaffoldLocation of a list as a row_location row with its name and four counts. The
 * list is held by reference, so its owner changes it in place and then calls notifyDataSetChanged
 * to redraw the rows.
 */
package cronos.app.cronosupm.fragments.tyomaa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.entity.ScaffoldLocation;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.SiteViewHolder> {
    private List<ScaffoldLocation>  locationList;
    Context mContext;
    final String TAG = "LocationAdapter";

    private AdapterView.OnItemClickListener onClick;

    public interface OnItemClicked {
        void onItemClick(int position);
    }

    public class SiteViewHolder extends RecyclerView.ViewHolder {
        public TextView locationname, scaffoldamount, scaffoldban,scaffoldrequest,scaffoldexpired;

        /**
         * Each new holder writes its context into the adapter's mContext, so that field holds the
         * context of the holder created last.
         */
        public SiteViewHolder(View view, Context cx) {
            super(view);
            locationname = view.findViewById(R.id.locationname);
            scaffoldamount = view.findViewById(R.id.scaffoldamount);
            scaffoldban = view.findViewById(R.id.scaffoldban);
            scaffoldrequest = view.findViewById(R.id.scaffoldrequest);
            scaffoldexpired = view.findViewById(R.id.scaffoldexpired);
            mContext = cx;

        }
    }


    /**
     * Nothing is copied: this adapter reads the caller's list directly.
     */
    public LocationAdapter(List<ScaffoldLocation> entities) {
        locationList = entities;
    }

    @Override
    public SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_location, parent, false);

        return new SiteViewHolder(itemView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(SiteViewHolder holder, final int position) {
        ScaffoldLocation loc = locationList.get(position);
        holder.locationname.setText(loc.getScaffoldLocation());
        // Each count is joined to an empty string so that setText receives text, because a plain
        // int would be read as a resource id. With 12 scaffolds, 2 failed, 1 expired and 3
        // requests, the fields read "12 / ", "2 ", "(1) / " and "3".
        holder.scaffoldamount.setText(""+loc.getScaffoldsTotal() +" / ");
        holder.scaffoldban.setText(""+loc.getFailedSum()+" ");
        holder.scaffoldexpired.setText("("+loc.getScaffoldsExpired()+") / ");
        holder.scaffoldrequest.setText(""+loc.getScaffoldsRequestsTotal());
    }

    @Override
    public int getItemCount() {
        return locationList.size();
    }


}
