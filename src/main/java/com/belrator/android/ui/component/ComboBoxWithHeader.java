/*
 * Builds a titled combo box from a text field, a spinner and a validation text. Tapping the field
 * opens the spinner when there are items. A pick after that opening fills the field, stores the
 * item, re-runs validation and passes the item to the ResultListener. Items are kept as
 * BaseComboBoxItem objects and mirrored as strings in dataTextSet, the list the spinner's adapter
 * was built on, so that list is changed in place. validate switches the error text and field
 * background, and setDataSet clears the selection, the field and any shown error.
 */
package com.belrator.android.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import util.ViewUtils;

import app.util.PhoneLengthRule;

import com.belrator.android.base.view.SISpinner;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ro.belrator.global.R;

import kotlin.collections.CollectionsKt;

import app.ui.callback.BaseComboBoxItem;
import app.ui.callback.FocusClickTask;
import app.ui.callback.ResultListener;
import app.ui.callback.SpinnerSelectionListener;

public final class ComboBoxWithHeader extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    public final LinkedHashMap viewCache= new LinkedHashMap();

    /**
     * Told whether there were items on each open attempt, and given the item on each accepted
     * pick. It may be null.
     */
    public ResultListener callbacks;

    public String placeHolder = "";

    public boolean required;

    public List<BaseComboBoxItem> dataSet;

    /**
     * The adapter holds this same list object, so rows show only the changes made in place here.
     */
    public ArrayList<String> dataTextSet;

    /**
     * Set by openDropdown when there are items and cleared by the next onItemPicked, so only one
     * pick per opening is taken.
     */
    public boolean didUserTouch;

    public BaseComboBoxItem selectedItem;

    /**
     * Starts at -1, and only getMyValue and setMyValue touch it.
     */
    public int selectedPosition;


    public ComboBoxWithHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        placeHolder = "";
        dataTextSet = new ArrayList();
        dataSet = CollectionsKt.emptyList();
        selectedPosition = -1;

        LayoutInflater.from(this.getContext())
                .inflate(R.layout.combo_box_with_header, this, true);
        SISpinner spinner = (SISpinner)this.findCachedView(R.id.spinner);
        if (spinner != null) {
            spinner.setAdapter(new ArrayAdapter(
                    spinner.getContext(),
                    android.R.layout.simple_expandable_list_item_1,
                    this.getDataTextSet()));

            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        }

        this.setAlpha(1F);
        BaseEditText baseEditText = (BaseEditText)this.findCachedView(R.id.editText);
        if (baseEditText != null) {
            baseEditText.setOnClickListener(view -> openDropdown());
        }

    }

    /**
     * With items, it marks the touch, redraws the adapter and posts a FocusClickTask to the
     * spinner to run after the current UI work. The callback then gets true or false for whether
     * there were items.
     */
    public final void openDropdown() {
        boolean hasData = !getDataSet().isEmpty();
        if (hasData) {
            this.setDidUserTouch(true);
            SISpinner spinner = (SISpinner)this.findCachedView(R.id.spinner);
            if (spinner != null) {
                this.refreshAdapter();
                spinner.post(new FocusClickTask(spinner, 1));
            }
        }

        ResultListener callback = this.getCallbacks();
        if (callback != null) {
            callback.setLoading(hasData);
        }

    }

    /**
     * Returns at once unless the list was opened first. The index must be a valid dataSet
     * position, or get throws. Example: with items X and Y opened, index 0 shows X's text, stores
     * X, validates and passes X to the callback.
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
     * Invalid only when the box is required, has no selection and is visible. Then the message
     * shows and the field gets the error background. Otherwise the message is hidden but keeps its
     * space, and the normal background returns. Either way, padding is applied to the field again
     * afterwards, since setting a background resource can reset a view's padding to that of the
     * drawable. The result is true when valid.
     */
    public final boolean validate() {
        boolean invalid = this.required
                && !this.getHasSelectedItem()
                && this.getVisibility() == View.VISIBLE;

        if (invalid) {
            ((BaseTextViewRegular) this.findCachedView(R.id.validationTextView)).setVisibility(View.VISIBLE);
            ((BaseEditText) this.findCachedView(R.id.editText))
                    .setBackgroundResource(R.drawable.bg_edittext_error);
        } else {
            ((BaseTextViewRegular) this.findCachedView(R.id.validationTextView))
                    .setVisibility(View.INVISIBLE);
            BaseEditText myTextInputEditLayout = (BaseEditText)this.findCachedView(R.id.editText);
            if (myTextInputEditLayout != null) {
                myTextInputEditLayout.setBackgroundResource(R.drawable.bg_edittext);
            }
        }


        BaseEditText editText = (BaseEditText)this.findCachedView(R.id.editText);
        if (editText != null) {
            ViewUtils.applyPadding(editText, PhoneLengthRule.NINE_FIVE_NINE_FIVE);
        }
        return !invalid;
    }

    public void setTitle(String value) {
        ((BaseTextViewSemiBold) this.findCachedView(R.id.titleTextView)).setText(value);
    }

    /**
     * Reads the text back from the title view, so it reflects whatever was last shown there.
     */
    public String getTitle() {
        return ((BaseTextViewSemiBold) this.findCachedView(R.id.titleTextView)).getText().toString();
    }

    public void setValidationMessage(String value) {
        ((BaseTextViewRegular) this.findCachedView(R.id.validationTextView)).setText(value);
    }

    /**
     * Returns the message text, or an empty string when the view holds no text.
     */
    public String getValidationMessage() {
        CharSequence seq = ((BaseTextViewRegular) this.findCachedView(R.id.validationTextView)).getText();

        String result = null;
        if (seq != null) {
            result = seq.toString();
            if (result != null) {
                return result;
            }
        }
        return "";
    }

    /**
     * Serves a view from the cache, or finds and caches it. A miss returns null and is not cached,
     * so the next call looks again.
     */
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


    public ArrayList<String> getDataTextSet() {
        return dataTextSet;
    }

    public void setDataTextSet(ArrayList<String> textSet) {
        this.dataTextSet = textSet;
    }

    /**
     * Clears the selection and the field, hides the validation text, refills the shared text list
     * in place and redraws the adapter. It does not re-validate, so a required box shows no error
     * until validate runs.
     */
    public void setDataSet(List<BaseComboBoxItem> value) {
        this.dataSet = value;
        this.setSelectedItem(null);
        BaseEditText myTextInputEditLayout = (BaseEditText)this.findCachedView(R.id.editText);
        if (myTextInputEditLayout != null) {
            myTextInputEditLayout.setText("");
        }

        BaseTextViewRegular validationTextView = (BaseTextViewRegular)this.findCachedView(R.id.validationTextView);
        if (validationTextView != null) {
            validationTextView.setVisibility(View.INVISIBLE);
        }

        List<BaseComboBoxItem> items = this.dataSet;
        this.getDataTextSet().clear();
        ArrayList<String> textSet = this.getDataTextSet();
        // The capacity is the list's size, or 10 when the items are not a Collection.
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
     * Besides showing and storing the item, it runs validate, so a pick on a required box removes
     * an error shown before. The item must not be null.
     */
    public void setSelection(BaseComboBoxItem item) {
        BaseEditText myTextInputEditLayout = (BaseEditText)this.findCachedView(R.id.editText);
        if (myTextInputEditLayout != null) {
            myTextInputEditLayout.setText(item.text);
        }

        this.setSelectedItem(item);
        this.validate();
    }

    /**
     * Redraws only when the spinner exists and holds an ArrayAdapter.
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

    /**
     * Checked only by validate, which treats a missing selection as an error only on a visible
     * box.
     */
    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<BaseComboBoxItem> getDataSet() {
        return this.dataSet;
    }
}
