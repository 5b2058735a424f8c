package app.solvavo;

/**
 * Injector of ComeAndGetItNowWebActivity: the activity component implements it, and the activity's Hilt base asks for
 * it once when its context becomes available. ComeAndGetItNowWebActivity has nothing to inject.
 */
public interface ComeAndGetItNowWebComponent {
}
