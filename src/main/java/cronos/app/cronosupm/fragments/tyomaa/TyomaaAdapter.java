/*
 * Renders a list of Site objects as row_tyomaa rows: name, number and address, a change-request
 * line shown only when its count is non-zero, and four scaffold summary lines. Each summary line
 * joins a string resource label with a count. The Context used to read those resources is stored
 * in the adapter field mContext by the SiteViewHolder constructor. It is therefore set by the
 * first onCreateViewHolder call, which always comes before any bind.
 */
package cronos.app.cronosupm.fragments.tyomaa;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.entity.Site;

import java.util.List;

public class TyomaaAdapter extends RecyclerView.Adapter<TyomaaAdapter.SiteViewHolder>  {
    /**
     * Set from the holder constructor to the parent's context; stays null until the first holder
     * has been created.
     */
    Context mContext;

    private List<Site> tyomaaList;
    private AdapterView.OnItemClickListener onClick;
    final String TAG = "TyomaaAdapter";

    /**
     * Overwritten on every bind with the current site's values, so they describe only the row
     * bound last.
     */
    private int purkupyynnot;
    private int muutospyynnot;
    private int kayttokiellot;

    public TyomaaAdapter(List<Site> tyomaaList) {
        this.tyomaaList = tyomaaList;
    }

    @Override
    public SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tyomaa, parent, false);

        return new SiteViewHolder(itemView, parent.getContext());
    }

    @Override
    public void onBindViewHolder(SiteViewHolder holder, final int position) {
        final Site site = tyomaaList.get(position);
        holder.name.setText(site.getSiteName());
        holder.number.setText(site.getSiteNumber());
        holder.address.setText(site.getSiteLocation());


        purkupyynnot = site.getUnderDemolition();
        Log.e(TAG+"()", "purku: " + purkupyynnot+"");

        muutospyynnot = site.getUnderChange();
        Log.e(TAG+"()", "muutos: " + muutospyynnot+"");

        kayttokiellot = site.getUnderBan();
        Log.e(TAG+"()", "kielto: " + kayttokiellot+"");

        // Built before the check; with a count of 2, the holder_muutospyynnot label is followed by
        // 2.
        String muutos = mContext.getResources().getString(R.string.holder_muutospyynnot) + muutospyynnot;

        if (muutospyynnot!=0){
            holder.request_muutos.setText(muutos);
        } else {
            // The explicit clear matters because a recycled holder would otherwise keep the
            // previous site's request text.
            holder.request_muutos.setText("");
        }

        String str_situation1= mContext.getResources().getString(R.string.appbar_yht);
        String str_situation2= mContext.getResources().getString(R.string.appbar_tark_vanh);
        String str_situation3= mContext.getResources().getString(R.string.appbar_hyl);
        String str_situation4= mContext.getResources().getString(R.string.appbar_3pv);

        // Only the total line is followed by " / ", e.g. a total of 12 gives the appbar_yht label
        // followed by "12 / ". The other three lines get their count alone.
        str_situation1 += site.getScaffoldsTotal()+" / ";
        str_situation2 += site.getScaffoldsExpired();
        str_situation3 += site.getScaffoldsFailed();
        str_situation4 += site.getScaffoldsDays3();

        holder.scaffoldsituation1.setText(str_situation1);
        holder.scaffoldsituation2.setText(str_situation2);
        holder.scaffoldsituation3.setText(str_situation3);
        holder.scaffoldsituation4.setText(str_situation4);

    }

    @Override
    public int getItemCount() {
        return tyomaaList.size();
    }

    public interface OnItemClicked {
        void onItemClick(int position);
    }
    public class SiteViewHolder extends RecyclerView.ViewHolder {
        public TextView name, number, address, scaffoldsituation1, scaffoldsituation2, scaffoldsituation3, scaffoldsituation4;
        public TextView request_purku,request_muutos, request_kielto;

        /**
         * The context argument is the RecyclerView parent's, passed in by onCreateViewHolder.
         */
        public SiteViewHolder(View view, Context context) {
            super(view);
            name = view.findViewById(R.id.sitename);
            number = view.findViewById(R.id.sitenumber);
            address = view.findViewById(R.id.siteaddress);
            scaffoldsituation1 = view.findViewById(R.id.sitescaffoldsituation1);
            scaffoldsituation2 = view.findViewById(R.id.sitescaffoldsituation2);
            scaffoldsituation3 = view.findViewById(R.id.sitescaffoldsituation3);
            scaffoldsituation4 = view.findViewById(R.id.sitescaffoldsituation4);
            request_muutos = view.findViewById(R.id.siterequests_muutos);
            mContext=context;

        }
    }
}
