package search;

/** Injector of activities that the generated activity component (app.base.ViewModelFactoryComponent) implements; nothing is injected. */
public interface SearchWithSpeechComponent {
}
