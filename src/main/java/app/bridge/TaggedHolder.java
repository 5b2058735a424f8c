/*
 * A multi-role holder in which the int kind decides how the single value field is read: as a set
 * or map of keys, a string for a Session, a data-binding object for reverse-binding callbacks, a
 * Dispatcher around a ParcelFileDescriptor that is rewound before reuse, or a GaloisField used to
 * correct codewords by Reed-Solomon decoding. The role methods cast value to the type their role
 * expects, so calling one that does not match the kind fails with a ClassCastException or
 * NullPointerException. It also wraps byte arrays as ByteBuffers for Glide and builds a JSON event
 * string from a Bundle.
 */
package app.bridge;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.load.model.ByteArrayLoader;

import com.belrator.android.ui.guestcheckout.NonUserOrderViewModel;
import com.belrator.android.ui.login.AccountViewModel;
import com.belrator.android.ui.policy.UpdatePrivacyPolicyViewModel;
import com.belrator.android.ui.profile.personalinfo.changepassword.ChangePasswordViewModel;

import app.databinding.AccountFragmentBinding3;
import app.databinding.ChangePasswordBinding2;
import app.databinding.NonUserOrderLoginBinding;
import app.databinding.PrivacyPolicyApproveBindingImpl;
import app.inject.Dispatcher;
import transport.Session;

import gf.math.GaloisException;
import gf.math.GaloisField;
import poly.Polynomial;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedHolder implements ByteArrayLoader.Converter, InverseBindingListener {
    public static volatile TaggedHolder instance;
    // Selects which role this instance plays.
    public final int kind;
    /**
     * Runtime type follows kind, as set by the constructors below.
     */
    public Object value;

    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Every bundle key is copied into a nested parameters object; for example a bundle with id=5
     * and name "view" gives name "view" and parameters {"id":5}.
     */
    public static String buildEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    /**
     * Kind 2 holds a ready value and returns it untouched; every other kind is expected to hold a
     * Dispatcher over a descriptor and is rewound to offset zero, so each reader starts at the
     * beginning.
     */
    public final Object rewindAndGet() {
        switch (this.kind) {
            case 2:
                return this.value;
            default:
                return rewindDescriptor();
        }
    }

    public final Session buildSession() {
        // A null content yields the suffix " content", making the message "Missing required
        // properties: content"; any non-null string, even empty, builds the Session.
        String missing = ((String) this.value) == null ? " content" : "";
        if (missing.isEmpty()) {
            return new Session((String) this.value);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    public final Set getItems() {
        // Locks on the set itself, but the result is a live read-only view, so later iteration
        // sees changes and is not covered by this lock.
        synchronized (((Set) this.value)) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }

    @Override
    public final void onChange() {
        int kind = this.kind;
        switch (kind) {
            case 26:
                String textString2 = TextViewBindingAdapter.getTextString(((ChangePasswordBinding2) this.value).oldPasswordInput);
                ChangePasswordViewModel changePasswordViewModel = ((ChangePasswordBinding2) this.value).viewModel;
                if ((changePasswordViewModel != null) && (changePasswordViewModel.oldPasswordLiveData != null)) {
                    changePasswordViewModel.oldPasswordLiveData.setValue(textString2);
                    return;
                }
                return;
            case 27:
                String textString3 = TextViewBindingAdapter.getTextString(((AccountFragmentBinding3) this.value).emailField);
                AccountViewModel accountViewModel = ((AccountFragmentBinding3) this.value).viewModel;
                if ((accountViewModel != null) && (accountViewModel.email != null)) {
                    accountViewModel.email.setValue(textString3);
                    return;
                }
                return;
            case 28:
                String codeText = TextViewBindingAdapter.getTextString(((NonUserOrderLoginBinding) this.value).nameInput);
                NonUserOrderViewModel nonUserOrderViewModel = ((NonUserOrderLoginBinding) this.value).viewModel;
                if ((nonUserOrderViewModel != null) && (nonUserOrderViewModel.summaryResult != null)) {
                    nonUserOrderViewModel.summaryResult.setValue(codeText);
                    return;
                }
                return;
            // Every kind other than 26, 27 and 28 is treated as the privacy-policy binding and
            // pushes the checkbox state as a Boolean.
            default:
                boolean checked = ((PrivacyPolicyApproveBindingImpl) this.value).agreeCheckBox.isChecked();
                UpdatePrivacyPolicyViewModel updatePrivacyPolicyViewModel = ((PrivacyPolicyApproveBindingImpl) this.value).viewModel;
                if ((updatePrivacyPolicyViewModel != null) && (updatePrivacyPolicyViewModel.accepted != null)) {
                    updatePrivacyPolicyViewModel.accepted.setValue(Boolean.valueOf(checked));
                    return;
                }
                return;
        }
    }

    // Corrects the received codewords in place using the given number of check symbols.
    public final void decode(int[] received, int twoS) throws GaloisException {
        // Evaluating the received polynomial at successive field powers starting at generatorBase
        // gives the syndromes; if all are zero there is no detectable error and the array is left
        // unchanged.
        Polynomial receivedPoly = new Polynomial(((GaloisField) this.value), received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            GaloisField galoisField = (GaloisField) this.value;
            int evaluation = receivedPoly.evaluateAt(galoisField.expTable[galoisField.generatorBase + i]);
            // Syndromes are stored in reverse so S0 lands in the last slot, matching the
            // highest-degree-first coefficient order the monomials below also use.
            syndromeCoefficients[(twoS - 1) - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        Polynomial syndrome = new Polynomial((GaloisField) this.value, syndromeCoefficients);
        GaloisField galoisField2 = (GaloisField) this.value;
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // This is x^twoS, the starting dividend of the extended Euclidean algorithm; with twoS = 4
        // the array is {1,0,0,0,0}.
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        Polynomial remainder = new Polynomial(galoisField2, monomialCoefficients);
        Polynomial lastRemainder = syndrome;
        // Ensures the higher-degree polynomial is the dividend for the first division.
        if (remainder.getDegree() >= lastRemainder.getDegree()) {
            Polynomial swap = remainder;
            remainder = lastRemainder;
            lastRemainder = swap;
        }
        Polynomial lastT = galoisField2.zeroPoly;
        Polynomial t = galoisField2.onePoly;
        Polynomial nextRemainder;
        // Runs the Euclidean algorithm until the remainder degree drops below twoS/2; t tracks the
        // Bezout coefficient that becomes the error locator and the final remainder becomes the
        // error evaluator. With twoS = 4 the loop stops once the remainder degree is at most 1, so
        // at most two errors are located.
        for (; remainder.getDegree() >= twoS / 2; remainder = nextRemainder) {
            if (remainder.isZero()) {
                throw new GaloisException("r_{i-1} was zero");
            }
            Polynomial quotient = galoisField2.zeroPoly;
            int leadingCoefficient = remainder.getCoefficient(remainder.getDegree());
            int inverseLeading = galoisField2.inverse(leadingCoefficient);
            Polynomial term;
            // Long division: each pass adds, which equals subtracting in characteristic two,
            // remainder times scale·x^degreeDiff to cancel the dividend's leading term, while the
            // quotient collects the monomials.
            for (; lastRemainder.getDegree() >= remainder.getDegree() && !lastRemainder.isZero(); lastRemainder = lastRemainder.add(term)) {
                int degreeDiff = lastRemainder.getDegree() - remainder.getDegree();
                int scale = galoisField2.multiply(lastRemainder.getCoefficient(lastRemainder.getDegree()), inverseLeading);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                Polynomial monomial;
                if (scale == 0) {
                    monomial = galoisField2.zeroPoly;
                } else {
                    int[] coefficients = new int[degreeDiff + 1];
                    coefficients[0] = scale;
                    monomial = new Polynomial(galoisField2, coefficients);
                }
                quotient = quotient.add(monomial);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                if (scale == 0) {
                    term = ((GaloisField) remainder.field).zeroPoly;
                } else {
                    int length = ((int[]) remainder.coefficients).length;
                    // Multiplying by x^degreeDiff appends degreeDiff zero coefficients after the
                    // scaled ones.
                    int[] product = new int[degreeDiff + length];
                    for (int i = 0; i < length; i++) {
                        product[i] = ((GaloisField) remainder.field).multiply(((int[]) remainder.coefficients)[i], scale);
                    }
                    term = new Polynomial((GaloisField) remainder.field, product);
                }
            }
            if (!((GaloisField) quotient.field).equals((GaloisField) t.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            Polynomial product;
            if (!quotient.isZero() && !t.isZero()) {
                int[] quotientCoefficients = (int[]) quotient.coefficients;
                int quotientLength = quotientCoefficients.length;
                int[] tCoefficients = (int[]) t.coefficients;
                int tLength = tCoefficients.length;
                int[] productCoefficients = new int[quotientLength + tLength - 1];
                for (int i = 0; i < quotientLength; i++) {
                    int coefficient = quotientCoefficients[i];
                    for (int j = 0; j < tLength; j++) {
                        // Coefficient addition is XOR, so this is schoolbook polynomial
                        // multiplication over the field.
                        productCoefficients[i + j] ^= ((GaloisField) quotient.field).multiply(coefficient, tCoefficients[j]);
                    }
                }
                product = new Polynomial((GaloisField) quotient.field, productCoefficients);
            } else {
                product = ((GaloisField) quotient.field).zeroPoly;
            }
            Polynomial nextT = product.add(lastT);
            // Each division must leave a remainder of lower degree than the divisor; otherwise the
            // outer loop could not make progress.
            if (lastRemainder.getDegree() >= remainder.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            lastT = t;
            t = nextT;
            // Shifts the pair for the next round: the reduced dividend becomes the new remainder
            // and the old divisor becomes the next dividend.
            nextRemainder = lastRemainder;
            lastRemainder = remainder;
        }
        // Dividing by t(0) makes the locator's constant term 1; a zero constant term cannot be
        // normalized, so decoding fails.
        int coefficient2 = t.getCoefficient(0);
        if (coefficient2 == 0) {
            throw new GaloisException("sigmaTilde(0) was zero");
        }
        int inverse2 = galoisField2.inverse(coefficient2);
        Polynomial sigma = t.multiplyByScalar(inverse2);
        Polynomial omega = remainder.multiplyByScalar(inverse2);
        int degree2 = sigma.getDegree();
        int[] errorLocations;
        // A degree-one locator 1 + c·x has its single error location equal to c, so the root
        // search is skipped.
        if (degree2 == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[degree2];
            int found = 0;
            // Tries every non-zero field element as a root; each root's inverse is an error
            // location, and finding fewer roots than the degree means the errors exceed what can
            // be corrected.
            for (int i = 1; i < galoisField2.size && found < degree2; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = galoisField2.inverse(i);
                    found++;
                }
            }
            if (found != degree2) {
                throw new GaloisException("Error locator degree does not match number of roots");
            }
        }
        int length = errorLocations.length;
        int[] errorMagnitudes = new int[length];
        for (int i = 0; i < length; i++) {
            int xiInverse = galoisField2.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < length; j++) {
                if (i != j) {
                    int factor = galoisField2.multiply(errorLocations[j], xiInverse);
                    // Toggling the low bit equals XOR with 1, so factor becomes 1 + Xj/Xi, one
                    // term of the Forney denominator.
                    if ((factor & 1) == 0) {
                        factor |= 1;
                    } else {
                        factor &= -2;
                    }
                    denominator = galoisField2.multiply(denominator, factor);
                }
            }
            // Forney formula: omega evaluated at the inverse location, divided by the product;
            // with a non-zero generator base it is further multiplied by that inverse.
            errorMagnitudes[i] = galoisField2.multiply(omega.evaluateAt(xiInverse), galoisField2.inverse(denominator));
            if (galoisField2.generatorBase != 0) {
                errorMagnitudes[i] = galoisField2.multiply(errorMagnitudes[i], xiInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            int lastIndex = received.length - 1;
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log of a location is its power of the generator, counted back from the last
            // index; for example length 10 and log 3 gives index 6, and a negative index means the
            // location lies outside the codeword.
            int position = lastIndex - galoisField2.logTable[location];
            if (position < 0) {
                throw new GaloisException("Bad error location");
            }
            // XOR with the magnitude cancels the error in place.
            received[position] = received[position] ^ errorMagnitudes[i];
        }
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    public final synchronized Set getKeys() {
        // The lock on the holder only covers fetching; the returned key set is a live view of the
        // map.
        return ((HashMap) this.value).keySet();
    }

    public final ParcelFileDescriptor rewindDescriptor() {
        try {
            Dispatcher dispatcher = (Dispatcher) this.value;
            try {
                // Seeks to the start; an ErrnoException is wrapped in IOException, which the outer
                // catch rethrows unchecked so callers need not declare it.
                Os.lseek(((ParcelFileDescriptor) dispatcher.delegate).getFileDescriptor(), 0L, OsConstants.SEEK_SET);
                return (ParcelFileDescriptor) dispatcher.delegate;
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Object convert(byte[] bytes) {
        // wrap shares the array without copying, so later writes to bytes show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    public final void teardown() {
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Kind 6 gets a Dispatcher built on this holder, kinds 7 and 11 an empty HashMap, kinds
        // 16, 18 and 22 leave value null, and all other kinds an empty HashSet.
        switch (kind) {
            case 6:
                // The holder passes itself out before construction ends; kind is already assigned
                // at this point.
                this.value = new Dispatcher(this, 6);
                return;
            case 7:
                this.value = new HashMap();
                return;
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            case 19:
            case 21:
            case 23:
            default:
                this.value = new HashSet();
                return;
            case 11:
                this.value = new HashMap();
                return;
            case 16:
                return;
            case 18:
                return;
            case 22:
                this.value = null;
                return;
        }
    }

    public TaggedHolder(ParcelFileDescriptor parcelFileDescriptor) {
        // Kind 3 wraps the descriptor in a Dispatcher so rewindDescriptor can reach it through
        // delegate.
        this.kind = 3;
        this.value = new Dispatcher(parcelFileDescriptor, 3);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the throwable leaves as is; the
        // RuntimeException return type only lets callers write throw, and the call never returns.
        throw (T) thrown;
    }
}
