/*
 * Holds a list of labels with a parallel array of checked flags, and after each change reduces the
 * adapter to one row of joined labels. A tap opens an AlertDialog, and its checkbox clicks come
 * back through onClick into the flags. performClick(Fragment) must run first for the dialog to use
 * the fragment's activity, and it opens nothing while the list is empty.
 */
package cronos.app.cronosupm.fragments.teline;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scaffold type spinner whose items are chosen several at a time in a dialog. The spinner itself
 * shows the chosen items joined with ", ".
 */
public class MultiSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    private String[] items = new String[0];
    /**
     * Same length as items; flag i marks items[i], and setItems replaces both together.
     */
    private boolean[] selection = new boolean[0];
    private final ArrayAdapter<String> simpleAdapter;
    /**
     * Null until performClick(Fragment) sets it; then its activity, if attached, hosts the dialog.
     */
    private Fragment owner;

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        simpleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(simpleAdapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // An index outside the current flags is ignored.
        if (which >= 0 && which < selection.length) {
            selection[which] = isChecked;
            showSelection();
        }
    }

    /**
     * Binds the spinner to the fragment whose screen shows the dialog, and opens the dialog once
     * there are items to choose from.
     */
    public boolean performClick(Fragment fragment) {
        owner = fragment;
        if (items.length == 0) {
            return false;
        }
        return performClick();
    }

    @Override
    public boolean performClick() {
        // Falls back to the view's own context when no fragment was given or it has no activity.
        Context context = owner != null && owner.getActivity() != null ? owner.getActivity() : getContext();
        new AlertDialog.Builder(context)
                .setMultiChoiceItems(items, selection, this)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }

    public void setItems(List<String> list) {
        items = list.toArray(new String[0]);
        // A fresh array starts every item unchecked, so any earlier choice is dropped.
        selection = new boolean[items.length];
        showSelection();
    }

    public void setSelection(String[] selected) {
        List<String> chosen = Arrays.asList(selected);
        for (int i = 0; i < items.length; i++) {
            // Matched by equals, and labels not among the items are ignored: items [A, B, C] with
            // [C, X] leave only C checked.
            selection[i] = chosen.contains(items[i]);
        }
        showSelection();
    }

    @Override
    public void setSelection(int index) {
        // At most one item stays checked; an index out of range leaves none.
        Arrays.fill(selection, false);
        if (index >= 0 && index < selection.length) {
            selection[index] = true;
        }
        showSelection();
    }

    public List<Integer> getSelectedIndicies() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                selected.add(i);
            }
        }
        return selected;
    }

    public String getSelectedItemsAsString() {
        StringBuilder sb = new StringBuilder();
        // Indices come in ascending order, so flags [true, false, true] over [A, B, C] give "A,
        // C", and no flags give an empty string.
        for (int i : getSelectedIndicies()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(items[i]);
        }
        return sb.toString();
    }

    private void showSelection() {
        simpleAdapter.clear();
        simpleAdapter.add(getSelectedItemsAsString());
    }
}
