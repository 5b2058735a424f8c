package fastdelivery;

/**
 * Injector of FastDeliveryDisasterFragment: the fragment component implements it, and the
 * fragment's Hilt base asks for it once on attach. The fragment has nothing to inject.
 */
public interface FastDeliveryComponent {
}
