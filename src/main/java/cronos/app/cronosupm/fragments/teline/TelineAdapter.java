/*
 * Binds each Scaffold in a list it shares with its owner to a row_teline row, showing the
 * location, last inspection date, days left until inspection, validity, commissioning state and
 * any pending request. The list is only read here, so row count and content follow whatever the
 * owner puts into it before notifying. TelineHolder looks up the row's views and also stores the
 * row's context in the adapter's context field, which the bind step uses for strings; binding runs
 * only after a holder has been created, so the field is set by then.
 */
package cronos.app.cronosupm.fragments.teline;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cronos.app.cronosupm.GlobalSettings;
import cronos.app.cronosupm.R;
import cronos.app.cronosupm.persistence.entity.Params;
import cronos.app.cronosupm.persistence.entity.Scaffold;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TelineAdapter extends RecyclerView.Adapter<TelineAdapter.TelineHolder> {

    /**
     * Used only as the source of the request type constants compared in onBindViewHolder.
     */
    Params param = new Params();
    /**
     * Set by TelineHolder's constructor from the row's view context; stays null until the first
     * holder is made.
     */
    private AppCompatActivity context;
    private AdapterView.OnItemClickListener onClick;
    private SimpleDateFormat dateformat;
    private int changeRequest;

    private List<Scaffold> telineList;
    public TelineAdapter(List<Scaffold> telineList) {
        this.telineList = telineList;
    }

    @Override
    public TelineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_teline, parent, false);

        return new TelineHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TelineHolder holder, final int position) {
        Scaffold telineListItem = telineList.get(position);
        Calendar cal = GlobalSettings.getCalendarFromTimestamp(telineListItem.getScaffoldInspectionDate());

        // Even positions get list_bg_color and odd ones the alternate, so rows 0 and 2 share a
        // colour and row 1 differs; rowteline and itemView are the same view.
        if (position % 2 == 0) {
            holder.rowteline.setBackgroundResource(R.drawable.list_bg_color);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.list_bg_color_alternate);
        }

        String label = telineListItem.getDeviceLocation();
        // An RFID containing no-id marks the row offline, so for example a location A12 shows as
        // A12 (offline).
        if (telineListItem.getScaffoldRFID().contains("no-id"))
            label += " (offline)";

        holder.number.setText(label);

        dateformat = new SimpleDateFormat("dd-MM-yyyy");
        // Format the date as dd-MM-yyyy, for example 12-12-2018
        String date = dateformat.format(cal.getTime());

        String notinspected = "Not inspected";
        if (this.context != null)
            notinspected = this.context.getResources().getString(R.string.tarkastus_ei_tarkastettu);

        // A zero timestamp means the scaffold has never been inspected
        if (date.equals("01-01-1970"))
            holder.inspectdate.setText(notinspected);
        else {
            holder.inspectdate.setText(date);
        }
        if (this.context != null) {
            int daysleft = telineListItem.getDaysForInspection();
            // For example 5 days left reads as the request_voimassa string, then 5, then the unit
            // string, separated by spaces.
            String voimassaText = this.context.getString(R.string.request_voimassa) + " " + daysleft + " " + this.context.getString(R.string.request_voimassa_unit);
            holder.voimassapv.setText(voimassaText);

            // Ranges are checked in order so that zero or negative days override the orange with
            // red; for example 2 days gives orange and -1 gives red. More days get the row's own
            // text colour back, which a recycled holder may have lost.
            if (daysleft <= 3)
                holder.voimassapv.setTextColor(Color.parseColor("#ffa500")); //Set text to orange
            else
                holder.voimassapv.setTextColor(Color.parseColor("#333333")); // Text colour of the row layout

            // Validity label: zero or fewer days gives the expired string, one or more the valid
            // string; exactly one of the two checks applies.
            if (daysleft <= 0) {
                holder.voimassabool.setText(this.context.getString(R.string.tarkastus_vanhentunut_basic));
                holder.voimassapv.setTextColor(Color.parseColor("#FF0000")); // Text to red
            }

            if (daysleft > 0)
                holder.voimassabool.setText(this.context.getString(R.string.tarkastus_voimassa_basic));

            // A recycled holder may come with these hidden by an earlier row, so they are shown
            // first and hidden again below where this row needs it.
            holder.voimassabool.setVisibility(View.VISIBLE);
            holder.tarkastuksentila.setVisibility(View.VISIBLE);
            String comissiondate = telineListItem.getScaffoldComissioningDate();
            // The all-zero commissioning date means the scaffold is not in use, so the not-in-use
            // text is shown and the validity label and inspection status are hidden. Any other
            // date hides the label but keeps its space; a null date leaves its visibility as the
            // reused holder had it.
            if (comissiondate != null) {
                if (comissiondate.equals("00-00-0000 00:00:00")) {
                    holder.kayttoonotto.setText(this.context.getString(R.string.tarkastus_ei_kaytossa_basic));
                    holder.kayttoonotto.setVisibility(View.VISIBLE);
                    holder.voimassabool.setVisibility(View.GONE);
                    holder.tarkastuksentila.setVisibility(View.GONE);
                }
                else
                    holder.kayttoonotto.setVisibility(View.INVISIBLE);
            }

            // A valid result in either language hides the status; this runs after the
            // commissioning check, so a not-in-use row's status stays hidden even when the else
            // branch sets its text.
            if(telineListItem.getInspectionResult().equals("Voimassa") || telineListItem.getInspectionResult().equals("Valid")) {
                holder.tarkastuksentila.setVisibility(View.GONE);
            }
            else {
                String inspectionresultnow = telineListItem.getInspectionResult();

                // Only this stored result text is replaced by the localized rejected string; other
                // results are shown as stored.
                if (inspectionresultnow.equals("Tarkastus hylätty"))
                    inspectionresultnow = this.context.getResources().getString(R.string.request_hylatty);
                
                holder.tarkastuksentila.setText(inspectionresultnow);
            }

        }

        // Any exception while reading the request type is treated as no request, 0.
        try{
            changeRequest = telineListItem.getScaffoldRequest();
        }catch(Exception e){
            changeRequest = 0;
        }
        // Each request type sets its text and a colour with 99 alpha, making it translucent;
        // KUITTAA_HUOLTO reuses the modify text in the red tone. With no match the text is cleared
        // but the colour from a previous row is left.
        if (changeRequest == param.MUOKKAUS) {  // Muokkausta pyydetty
            holder.request.setText(this.context.getString(R.string.request_muokkaus));
            holder.request.setTextColor(Color.parseColor("#992173B9"));
        }
        else if (changeRequest == param.KAYTTOKIELTO) {  // Käyttökielto
            holder.request.setText(this.context.getString(R.string.request_kielto));
            holder.request.setTextColor(Color.parseColor("#99ad0a0a"));
        }
        else if (changeRequest == param.TARKASTUS_EIVOIMASSA) {  // Eivoimassa - Punaisella
            holder.request.setText(this.context.getString(R.string.request_eivoimassa));
            holder.request.setTextColor(Color.parseColor("#99ad0a0a"));
        }
        else if (changeRequest == param.TARKASTUS_HYLATTY) {  // Hylatty - Punaisella
            holder.request.setText(this.context.getString(R.string.request_hylatty));
            holder.request.setTextColor(Color.parseColor("#99ad0a0a"));
        }
        else if (changeRequest == param.KUITTAA_HUOLTO) {  // Pelkkä teksti - Punaisella
            holder.request.setText(this.context.getString(R.string.request_muokkaus));
            holder.request.setTextColor(Color.parseColor("#99ad0a0a"));
        }
        else
            holder.request.setText("");

    }



    @Override
    public int getItemCount() {
        return telineList.size();
    }

    public interface OnItemClicked {
        void onItemClick(int position);
    }

    public class TelineHolder extends RecyclerView.ViewHolder {
        public TextView number;
        public TextView inspectdate;
        public TextView voimassapv;
        public TextView request;
        public TextView voimassabool;
        public TextView tarkastuksentila;
        public TextView kayttoonotto;
        public View rowteline;
        /**
         * The cast requires the row's context to be an AppCompatActivity; each new holder
         * overwrites the adapter's context field.
         */
        public TelineHolder(View view) {
            super(view);
            context = (AppCompatActivity) view.getContext();
            rowteline = view;
            number = view.findViewById(R.id.scaffnumber);
            inspectdate = view.findViewById(R.id.scaffinspectdate);
            voimassapv = view.findViewById(R.id.daysleft);
            request = view.findViewById(R.id.scaffrequest);
            voimassabool = view.findViewById(R.id.tarkastusvoimassa);
            tarkastuksentila = view.findViewById(R.id.tarkastuksentila);
            kayttoonotto = view.findViewById(R.id.kayttoonotto);
        }
    }


}
