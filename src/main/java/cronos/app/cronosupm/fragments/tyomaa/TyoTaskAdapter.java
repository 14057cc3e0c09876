/*
 * Renders a list of WorkTask objects as row_tyo_task rows, each showing a work-type label, a start
 * time and a location. The adapter keeps the list reference it is given, so the owner changes that
 * list and then calls notifyDataSetChanged to redraw. WorkTaskViewHolder looks up the three
 * TextViews once per inflated row, and onBindViewHolder only fills them.
 */
package cronos.app.cronosupm.fragments.tyomaa;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.entity.WorkTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TyoTaskAdapter extends RecyclerView.Adapter<TyoTaskAdapter.WorkTaskViewHolder> {

    private List<WorkTask> tyoList;
    private AdapterView.OnItemClickListener onClick;
    private final String TAG = "TyoTaskAdapter";

    private static SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    /**
     * tyoList is dereferenced at once, so a null list throws here; the loop only logs each task.
     */
    public TyoTaskAdapter(List<WorkTask> tyoList) {
        for(int i = 0; i < tyoList.size(); i++){
            Log.e(TAG, i+") TyoTaskAdapter "+tyoList.get(i));
        }

        this.tyoList = tyoList;
    }


    @Override
    public WorkTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_tyo_task, parent, false);

        return new WorkTaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WorkTaskViewHolder holder, int position) {
        final WorkTask wt = tyoList.get(position);

        // Type codes 0 to 4 each pick a label. Any other code sets nothing, so the view keeps the
        // text it showed before.
        if (wt.getWorkTaskWorkType() == 0){ holder.type.setText("Pystytys"); }
        if (wt.getWorkTaskWorkType() == 1){ holder.type.setText("Purku"); }
        if (wt.getWorkTaskWorkType() == 2){ holder.type.setText("Korjaus"); }
        if (wt.getWorkTaskWorkType() == 3){ holder.type.setText("Muokkaus"); }
        if (wt.getWorkTaskWorkType() == 4){ holder.type.setText("Muu"); }


        long epoch = wt.getWorkTaskStartMoment();

        // The start moment is taken as seconds since the epoch and scaled to the milliseconds Date
        // expects, e.g. 90 becomes 90000. The shared pattern then formats it in the device's
        // default time zone.
        Date eDate = new Date(epoch*1000);

        holder.started.setText(sdf.format(eDate));

        holder.location.setText(wt.getWorkTaskLocation());
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the shared list at the moment of the call, so it
        // reflects any in-place changes the owner has made.
        return tyoList.size();
    }



    public class WorkTaskViewHolder extends RecyclerView.ViewHolder {
        public TextView type, started, location;

        public WorkTaskViewHolder(View view) {
            super(view);
            type = view.findViewById(R.id.tasktype);
            started = view.findViewById(R.id.taskstarted);
            location = view.findViewById(R.id.tasklocation);
        }
    }

    public interface OnItemClicked {
        void onItemClick(int position);
    }
}
