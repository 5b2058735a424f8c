package sms;

/** Injector of fragments that the generated fragment component (app.base.MapFragmentComponent) implements; nothing is injected. */
public interface SmsRequestComponent {
}
