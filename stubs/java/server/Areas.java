/*
 * STAND-IN server (see StubServer): the one place where each area's handlers are registered.
 * One class per area of JOBS.md; an area adds its calls in its own class.
 */
package server;

import java.util.List;

public final class Areas {
    public interface Area {
        void register(Routes routes);
    }

    private Areas() {}

    static void registerAll(Routes routes) {
        for (Area area : List.of(
                new StartArea(),          // A1 start, shell, onboarding
                new HomeArea(),           // A2 home and delivery mode
                new DeliveryArea(),       // A2 delivery mode places and stores, last order status
                new CatalogueArea(),      // A3 categories, product lists
                new ProductDetailArea(),  // A4 product detail
                new ProductExtrasArea(),  // A4 find my size, store stock
                new SearchArea(),         // A5 search
                new BasketArea(),         // A6 basket
                new CheckoutArea(),       // A7 checkout
                new AccountArea(),        // A8 login, register
                new AddressArea(),        // A9 profile addresses
                new ProfileArea(),        // A9 policy approval, account deletion
                new OrdersArea(),         // A10 orders
                new ReturnsArea(),        // A10 returns, refunds
                new CouponsArea(),        // A11 campaign coupons
                new ReviewsArea(),        // A11 my reviews, A4 a product's reviews and votes
                new WalletArea(),         // A11 wallet
                new HelpArea(),           // A12 help, contact, policies, store map
                new FavouritesArea(),     // A13 favourites
                new EvamArea()            // A14 Evam events
        )) {
            area.register(routes);
        }
    }
}
