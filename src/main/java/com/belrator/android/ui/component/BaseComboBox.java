/*
 * Builds a combo box from a text field and a spinner. Tapping the field opens the spinner when
 * there are items. A pick after that opening copies the item's text into the field and passes the
 * item to the ResultListener. Items are kept as BaseComboBoxItem objects and mirrored as strings
 * in dataTextSet, the list the spinner's adapter was built on. Replacing the items clears the
 * selection and the field.
 */
package com.belrator.android.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;

import com.belrator.android.base.view.SISpinner;
import com.belrator.android.base.view.edittext.BaseEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ro.belrator.global.R;

import kotlin.collections.CollectionsKt;

import app.ui.callback.BaseComboBoxItem;
import app.ui.callback.FocusClickTask;
import app.ui.callback.ResultListener;
import app.ui.callback.SpinnerSelectionListener;

public final class BaseComboBox extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;

    /** Box ids for messages aimed at one of the city, county and neighbourhood boxes. */
    public static final int FIRST_ID = 0;
    public static final int SECOND_ID = 1;
    public static final int THIRD_ID = 2;

    /** Hint each box falls back to when its message is empty. */
    public static final String FIRST_ID_VALUE = "-";
    public static final String SECOND_ID_VALUE = "-";
    public static final String THIRD_ID_VALUE = "-";

    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Told the loading flag on every open attempt and given the item on each accepted pick. It may
     * be null.
     */
    public ResultListener callbacks;

    public String placeHolder = "";

    public boolean required;

    /**
     * Row i of the spinner shows the text of item i, so onItemPicked maps a row index straight
     * back to an item.
     */
    public List<BaseComboBoxItem> dataSet;

    /**
     * The spinner's adapter was built on this list object, so row changes must be made in place in
     * this list for the spinner to show them.
     */
    public ArrayList<String> dataTextSet;

    /**
     * Set by openDropdown when there are items, and cleared by the next onItemPicked. Only the
     * first pick after an opening is taken.
     */
    public boolean didUserTouch;

    public BaseComboBoxItem selectedItem;

    /**
     * Starts at -1. Only getMyValue and setMyValue use it; the selection logic does not.
     */
    public int selectedPosition;


    public BaseComboBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        placeHolder = "";
        dataTextSet = new ArrayList();
        selectedPosition = -1;
        dataSet = CollectionsKt.emptyList();


        LayoutInflater.from(this.getContext())
                .inflate(R.layout.base_combo_box, this, true);
        SISpinner spinner = (SISpinner)this.findCachedView(R.id.spinner);
        if (spinner != null) {
            spinner.setAdapter(new ArrayAdapter(
                    spinner.getContext(),
                    android.R.layout.simple_list_item_1,
                    this.getDataTextSet()));

            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        }

        this.setAlpha(1F);
        BaseEditText myTextInputEditLayout = (BaseEditText)this.findCachedView(R.id.editText);
        if (myTextInputEditLayout != null) {
            myTextInputEditLayout.setOnClickListener(view -> openDropdown());
        }

    }

    /**
     * Opens only when there are items. It marks the touch, refreshes the adapter and posts a
     * FocusClickTask to the spinner so the task runs after the current UI work. The callback is
     * told true when there were items and false when the list was empty.
     */
    public final void openDropdown() {
        boolean hasData = !getDataSet().isEmpty();
        if (hasData) {
            this.setDidUserTouch(true);
            SISpinner spinner = (SISpinner)this.findCachedView(R.id.spinner);
            if (spinner != null) {
                this.refreshAdapter();
                spinner.post(new FocusClickTask(spinner, 0));
            }
        }

        ResultListener callback = this.getCallbacks();
        if (callback != null) {
            callback.setLoading(hasData);
        }

    }

    /**
     * Ignored unless the list was opened first. The index must lie within dataSet, or get throws.
     * Example: with items A, B and C and the list opened, index 1 puts B's text in the field,
     * stores B and passes B to the callback.
     */
    public final void onItemPicked(int index) {
        if (this.getDidUserTouch()) {
            this.setDidUserTouch(false);
            BaseComboBoxItem item = (BaseComboBoxItem)this.getDataSet().get(index);
            this.setSelection(item);
            ResultListener callback = this.getCallbacks();
            if (callback != null) {
                callback.setListener(item);
            }
        }
    }

    /**
     * False only when the box is required, has no selection and is visible. A hidden or gone
     * required box always passes.
     */
    public final boolean isValidSelection() {
        if (this.required && !this.getHasSelectedItem() && this.getVisibility() == View.VISIBLE) {
            return false;
        }
        return true;
    }

    public final View findCachedView(int viewId) {
        LinkedHashMap cache = this.viewCache;
        Integer key = viewId;
        View view = (View)cache.get(key);
        if (view == null) {
            view = this.findViewById(viewId);
            if (view == null) {
                return null;
            }

            cache.put(key, view);
        }

        return view;
    }

    /**
     * Goes through setDataSet, so the selection, the field text and the spinner rows are all
     * cleared as well.
     */
    public final void clearData() {
        this.setDataSet(CollectionsKt.emptyList());
    }


    public ArrayList<String> getDataTextSet() {
        return dataTextSet;
    }

    public void setDataTextSet(ArrayList<String> textSet) {
        this.dataTextSet = textSet;
    }

    /**
     * The selection and field text are cleared first. Then the shared text list is emptied and
     * refilled in place, and only after that is the adapter told to redraw. Example: setting items
     * A and B leaves dataTextSet as A's text followed by B's text, with nothing selected.
     */
    public void setDataSet(List<BaseComboBoxItem> value) {
        this.dataSet = value;
        this.setSelectedItem(null);
        BaseEditText myTextInputEditLayout = (BaseEditText)this.findCachedView(R.id.editText);
        if (myTextInputEditLayout != null) {
            myTextInputEditLayout.setText("");
        }

        List<BaseComboBoxItem> items = this.dataSet;
        this.getDataTextSet().clear();
        ArrayList<String> textSet = this.getDataTextSet();
        // The list's size is used as the capacity, or 10 when the items are not a Collection.
        ArrayList<String> texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (BaseComboBoxItem item : items) {
            texts.add(item.text);
        }

        textSet.addAll(texts);
        this.refreshAdapter();
    }

    public String getPlaceHolder() {
        return this.placeHolder;
    }

    public void setPlaceHolder(String value) {
        BaseEditText myTextInputEditLayout = (BaseEditText)this.findCachedView(R.id.editText);
        if (myTextInputEditLayout != null) {
            myTextInputEditLayout.setHint(value);
        }

        this.placeHolder = value;
    }

    public boolean getHasSelectedItem() {
        return this.getSelectedItem() != null;
    }

    public BaseComboBoxItem getSelectedItem() {
        return this.selectedItem;
    }

    public void setSelectedItem(BaseComboBoxItem item) {
        this.selectedItem = item;
    }

    /**
     * The item must not be null, since its text is read before it is stored.
     */
    public void setSelection(BaseComboBoxItem item) {
        BaseEditText myTextInputEditLayout = (BaseEditText)this.findCachedView(R.id.editText);
        if (myTextInputEditLayout != null) {
            myTextInputEditLayout.setText(item.text);
        }

        this.setSelectedItem(item);
    }

    /**
     * Notifies only when the spinner exists and its adapter is an ArrayAdapter. Otherwise it does
     * nothing.
     */
    public final void refreshAdapter() {
        SISpinner spinner = (SISpinner)this.findCachedView(R.id.spinner);
        SpinnerAdapter spinnerAdapter = spinner != null ? spinner.getAdapter() : null;

        SpinnerAdapter adapter;
        if (spinnerAdapter instanceof ArrayAdapter) {
            adapter = spinnerAdapter;
        } else {
            adapter = null;
        }

        ArrayAdapter arrayAdapter = (ArrayAdapter) adapter;
        if (arrayAdapter != null) {
            arrayAdapter.notifyDataSetChanged();
        }

    }

    public final int getMyValue() {
        return this.selectedPosition;
    }

    public final void setMyValue(int value) {
        this.selectedPosition = value;
    }

    public ResultListener getCallbacks() {
        return this.callbacks;
    }

    public void setCallbacks(ResultListener listener) {
        this.callbacks = listener;
    }

    public boolean getDidUserTouch() {
        return this.didUserTouch;
    }

    public void setDidUserTouch(boolean touched) {
        this.didUserTouch = touched;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<BaseComboBoxItem> getDataSet() {
        return this.dataSet;
    }

}
