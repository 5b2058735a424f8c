/*
 * Holds the resume state of a suspended createNetworkRequest on CheckOrderPayuRoHelper.
 * invokeSuspend stores the resumed value in result, sets the top bit of label, and calls
 * createNetworkRequest again with this continuation. owner and request are open slots for state
 * kept across the suspension.
 */
package checkout;

import com.belrator.android.network.request.CheckOrderPayuRoRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend method CheckOrderPayuRoHelper#createNetworkRequest.
 */
public final class CheckOrderPayuContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final CheckOrderPayuRoHelper repository;
  public CheckOrderPayuRoHelper owner;
  public CheckOrderPayuRoRequest request;

  public CheckOrderPayuContinuation(CheckOrderPayuRoHelper repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only bit 31 is set; a label of 2 becomes 0x80000002, and the low bits still hold the step
    // number.
    this.label |= -2147483648;
    return repository.createNetworkRequest(this);
  }
}
