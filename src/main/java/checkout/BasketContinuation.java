/*
 * Holds the resume state of a suspended createPayuToken call on CheckoutApiRepository.
 * invokeSuspend stores the value the call resumed with in result, then calls createPayuToken again
 * with this same object.
 */
package checkout;

import app.basket.actions.CheckoutApiRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspend method CheckoutApiRepository#createPayuToken.
 */
public final class BasketContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final CheckoutApiRepository repository;

  public BasketContinuation(CheckoutApiRepository repository, Continuation completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits as they were, so a
    // label of 1 becomes 0x80000001.
    this.label |= -2147483648;
    return repository.createPayuToken(null, this);
  }
}
