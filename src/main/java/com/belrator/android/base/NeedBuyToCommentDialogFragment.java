/*
 * Shows a dialog with a button that dismisses it and a label that confirms. The confirm path runs
 * the caller-supplied onConfirm before dismissing. The binding is created in onCreateView, and
 * onViewCreated attaches NeedBuyDialogClickListener instances to it, so the view must be created
 * before the listeners are attached.
 */
package com.belrator.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

import app.databinding.ButtonTextBinding2;

public final class NeedBuyToCommentDialogFragment extends DialogFragment {
    public static final int INITIAL_VALUE;
    /**
     * Set by the caller. When it is null, tapping the label only dismisses the dialog.
     */
    public kotlin.jvm.functions.Function0 onConfirm;
    public ButtonTextBinding2 binding;
    public final LinkedHashMap cachedViews;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.need_buy_to_comment_dialog_fragment, container, false);
        // The layout must inflate to ButtonTextBinding2, or this cast throws.
        this.binding = (ButtonTextBinding2) inflated;
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button only dismisses (action 0). The semi-bold label is the confirm control (action
        // 1).
        this.binding.button.setOnClickListener(new NeedBuyDialogClickListener(this, 0));
        this.binding.label.setOnClickListener(new NeedBuyDialogClickListener(this, 1));
    }

    public NeedBuyToCommentDialogFragment() {
        this.cachedViews = new LinkedHashMap();
    }

    static {
        INITIAL_VALUE = 0;
    }
}
