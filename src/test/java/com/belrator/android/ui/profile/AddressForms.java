package com.belrator.android.ui.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.addaddress.AddressSheetFragment;
import app.databinding.AddAddressBaseBinding;
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointFragment;
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment;
import ro.belrator.global.R;
import start.AppRun;

/** The address form as the profile's and the checkout's tests fill it. */
public final class AddressForms {
    private AddressForms() {
    }

    /** Types the seed customer's name and phone, a title and a street into the form. */
    public static void fill(AddAddressBaseBinding binding) {
        binding.nameSurnameEditText.setText("Ana Pop");
        binding.phoneEditText.setPhoneNumber("722000000");
        binding.addressTitleEditText.setText("Birou");
        binding.addressEditText.setText("Str. Scurtă 2");
    }

    /** Taps the form's field of an entity type: the sheet of the server's entities for it opens. */
    public static AddressSheetFragment openSheet(AppRun run, AddGlobalAddressFragment form, int entityTypeId) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return openSheet(run, form.findEditTextByTag(entityTypeId), form.getParentFragmentManager());
    }

    /** Taps a form's field: the sheet of the server's entities for it opens in the given manager. */
    private static AddressSheetFragment openSheet(AppRun run, View field, FragmentManager manager) throws Exception {
        AppRun.tap(field.findViewById(R.id.editText));
        AddressSheetFragment[] sheet = new AddressSheetFragment[1];
        assertTrue(run.runUntil(() -> {
            for (Fragment f : manager.getFragments()) {
                if (f instanceof AddressSheetFragment && f.getView() != null) sheet[0] = (AddressSheetFragment) f;
            }
            return sheet[0] != null;
        }, 5000));
        return sheet[0];
    }

    /** Picks the named entry of the sheet that the form's field of an entity type opens. */
    public static void pick(AppRun run, AddGlobalAddressFragment form, int entityTypeId, String name) throws Exception {
        pick(run, openSheet(run, form, entityTypeId), name, () -> name.equals(form.getModelName(entityTypeId)));
    }

    /** Picks the named entry of the sheet that the delivery-point screen's field of an entity type opens. */
    public static void pick(AppRun run, NewDeliveryPointFragment form, int entityTypeId, String name) throws Exception {
        AddressSheetFragment sheet = openSheet(run, form.findValidationByTag(entityTypeId), form.getParentFragmentManager());
        pick(run, sheet, name, () -> name.equals(form.addressModels[entityTypeId].getName()));
    }

    /** Searches the open sheet for the name and taps its first entry; taken tells when the form has it. */
    private static void pick(AppRun run, AddressSheetFragment sheet, String name, BooleanSupplier taken) throws Exception {
        RecyclerView entries = sheet.requireView().findViewById(R.id.rvAddressSheet);
        sheet.requireView().<EditText>findViewById(R.id.etAddressSheetSearch).setText(name);
        assertTrue(run.runUntil(() -> entries.findViewHolderForAdapterPosition(0) != null, 2000));
        AppRun.tap(entries.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(run.runUntil(taken, 2000));
    }
}
