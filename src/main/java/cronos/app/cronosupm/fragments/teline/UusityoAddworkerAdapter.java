/*
 * Backs a list of worker names in which each row shows a name and a delete button. Rows are
 * inflated once and then reused through a UserHolder kept in the view tag. Pressing delete removes
 * that name from the caller's list, tells the owning Uusityo_body that the list shrank, and
 * redraws the rows.
 */
package cronos.app.cronosupm.fragments.teline;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import cronos.app.cronosupm.R;

import java.util.ArrayList;

public class UusityoAddworkerAdapter extends BaseAdapter implements ListAdapter {
    private ArrayList<String> list = new ArrayList<String>();
    private Context context;
    int layoutResourceId;
    private final String TAG = "WORKER-ADAPTER";
    LayoutInflater inflater;
    Uusityo_body owner;

    /**
     * The list is kept by reference, so a deletion here also changes the caller's list. The
     * context must be an Activity, because getView casts it to get an inflater.
     */
    public UusityoAddworkerAdapter(ArrayList<String> list, Context context, int layoutResourceId, Uusityo_body owner) {
        this.list = list;
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view = convertView;
        UserHolder holder = null;
        // A fresh row is inflated and its two views are cached in a UserHolder on the tag. A
        // recycled row takes that holder back from the tag instead of looking the views up again.
        if (view == null) {
            inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(layoutResourceId, parent, false);
            holder = new UserHolder();

            holder.textName = view.findViewById(R.id.list_item_string);
            holder.btnDelete = view.findViewById(R.id.delete_btn);

            view.setTag(holder);
        } else
            {
            holder = (UserHolder) view.getTag();
        }

        final String workerName = list.get(position);
        holder.textName = view.findViewById(R.id.list_item_string);
        holder.textName.setText(workerName);

        //Handle buttons and add onClickListeners
        Button deleteBtn = holder.btnDelete;

        // Each bind sets a new listener, replacing the one a recycled button already had, so the
        // button removes the position of this bind. The list shrinks first, then the owner is
        // told, and notifyDataSetChanged redraws the list with one row fewer.
        deleteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.e(TAG,"DELETE");
                list.remove(position);
                owner.AdapterSizeChangedSmaller();
                notifyDataSetChanged();

            }
        });

        return view;

    }

    static class UserHolder {

        TextView textName;
        Button btnDelete;

    }
}
