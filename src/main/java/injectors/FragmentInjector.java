package injectors;

/** Injector that the generated activity component (app.base.ViewModelFactoryComponent) implements; nothing is injected. */
public interface FragmentInjector {
}
