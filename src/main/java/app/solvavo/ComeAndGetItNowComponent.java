package app.solvavo;

/**
 * Injector of ComeAndGetItNowActivity: the activity component implements it, and the activity's Hilt base asks for
 * it once when its context becomes available. ComeAndGetItNowActivity has nothing to inject.
 */
public interface ComeAndGetItNowComponent {
}
