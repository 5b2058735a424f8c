package di;

/** Entry point of the application's component, looked up once when the application starts. */
public interface AppComponentProvider {
}
