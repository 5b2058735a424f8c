/*
 * STAND-IN server (see StubServer): its in-memory state. The catalogue (countries, config,
 * strings, categories, banners, products with colours, sizes, stock and prices, stores, coupons)
 * is loaded from the seed file at start; customers, sessions, baskets, favourites, addresses and
 * orders are made by the requests and read back by later ones.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {
    public static final class Customer {
        public final long id;
        public String password;
        /** The customer in the app's Customer entity shape. */
        public final JsonObject profile;

        Customer(long id, String password, JsonObject profile) {
            this.id = id;
            this.password = password;
            this.profile = profile;
        }
    }

    public static final class Basket {
        public final int id;
        public final List<Item> items = new ArrayList<>();
        public final List<String> coupons = new ArrayList<>();
        /** Lines sold out and prices raised since the basket's own answer last told them. */
        public final StringBuilder changes = new StringBuilder();

        Basket(int id) {
            this.id = id;
        }

        public int count() {
            return items.stream().mapToInt(i -> i.quantity).sum();
        }
    }

    public static final class Item {
        public final int id;
        public final int productId;
        public int quantity;
        /** The unit price of the basket's last answer (0 before one), to tell a raise. */
        public double shownPrice;

        Item(int id, int productId, int quantity) {
            this.id = id;
            this.productId = productId;
            this.quantity = quantity;
        }
    }

    public static final class Order {
        public final int id;
        public final String owner;
        public final List<Item> items;
        /** The order in the app's OrderDetail shape; its status fields change with the order. */
        public final JsonObject detail;

        Order(int id, String owner, List<Item> items, JsonObject detail) {
            this.id = id;
            this.owner = owner;
            this.items = items;
            this.detail = detail;
        }
    }

    /** One size of one colour of one model: what a basket line points at. */
    public record Sku(JsonObject model, JsonObject option, JsonObject size) {}

    public final JsonObject seed;
    private final Map<Integer, JsonObject[]> options = new LinkedHashMap<>();
    private final Map<Integer, Sku> skus = new HashMap<>();
    public final Map<Long, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    public final Set<String> guests = new LinkedHashSet<>();
    private final Map<String, Basket> baskets = new HashMap<>();
    private final Map<String, LinkedHashSet<Integer>> favourites = new HashMap<>();
    private final Map<String, Integer> favouriteListIds = new HashMap<>();
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    /** Returns made of orders, in the app's OrderReturn shape plus their owner (area A10). */
    public final List<JsonObject> returns = new ArrayList<>();
    /** Saved refund bank accounts, in the app's BankAccount shape, per owner (area A10). */
    public final Map<String, List<JsonObject>> bankAccounts = new HashMap<>();
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private final List<String> recentSearches = new ArrayList<>();
    public final List<JsonObject> streamEvents = new ArrayList<>();
    /** Reviews in the app's Evaluation shape, loaded from the seed on first use (areas A11, A4; see ReviewsArea). */
    public List<JsonObject> reviews;
    /** Votes on reviews by commentId, then by customer: 1 like, 2 dislike (area A4). */
    public final Map<Integer, Map<Long, Integer>> votes = new HashMap<>();
    /** Confirmation codes last sent by SMS, by phone number (area A8). */
    public final Map<String, String> sentCodes = new HashMap<>();
    /** Card tokens made by the payment stand-in, by token: the card's PayuTokenEntity (area A7). */
    public final Map<String, JsonObject> cardTokens = new HashMap<>();
    /** Orders waiting for Corvus's hosted page, by order number: the signed fields and the secret (area A7). */
    public final Map<String, JsonObject> hostedPayments = new HashMap<>();
    private int sequence = 1000;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement m : seed.getAsJsonArray("products")) {
            JsonObject model = m.getAsJsonObject();
            for (JsonElement o : model.getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject();
                options.put(option.get("optionId").getAsInt(), new JsonObject[] {model, option});
                for (JsonElement s : option.getAsJsonArray("sizes")) {
                    skus.put(s.getAsJsonObject().get("productId").getAsInt(), new Sku(model, option, s.getAsJsonObject()));
                }
            }
        }
        for (JsonElement c : seed.getAsJsonArray("customers")) {
            JsonObject profile = c.getAsJsonObject().deepCopy();
            String password = profile.remove("password").getAsString();
            long id = profile.get("customerId").getAsLong();
            customers.put(id, new Customer(id, password, profile));
        }
    }

    public static Store load(Path seed) throws IOException {
        return new Store(JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public synchronized int next() {
        return ++sequence;
    }

    public String defaultCulture() {
        return seed.get("defaultCulture").getAsString();
    }

    public String currency() {
        return seed.get("currency").getAsString();
    }

    public String money(double amount) {
        return String.format(Locale.ROOT, "%.2f %s", amount, currency());
    }

    // ---- catalogue

    public JsonArray models() {
        return seed.getAsJsonArray("products");
    }

    /** [model, option] for a colour id, or null. */
    public JsonObject[] option(int optionId) {
        return options.get(optionId);
    }

    public Iterable<JsonObject[]> allOptions() {
        return options.values();
    }

    public Sku sku(int productId) {
        return skus.get(productId);
    }

    public void searched(String text) {
        searchCounts.merge(text, 1, Integer::sum);
        recentSearches.remove(text);
        recentSearches.add(text);
    }

    public Map<String, Integer> searchCounts() {
        return searchCounts;
    }

    /** Distinct search texts, oldest first. */
    public List<String> recentSearches() {
        return recentSearches;
    }

    // ---- customers and sessions

    public String newSession(Customer customer) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, customer.id);
        return token;
    }

    public void endSession(String token) {
        sessions.remove(token);
    }

    public Customer customerBySession(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? null : customers.get(id);
    }

    public Customer findCustomer(String login) {
        for (Customer c : customers.values()) {
            if (login != null && (login.equalsIgnoreCase(text(c.profile, "email"))
                    || samePhone(login, text(c.profile, "phoneNumber"), text(c.profile, "phoneAreaCode")))) {
                return c;
            }
        }
        return null;
    }

    /**
     * Whether a typed phone is the stored one: the same national digits, a leading 0 or the
     * country's area code (+40, 0040) aside.
     */
    static boolean samePhone(String typed, String stored, String areaCode) {
        if (typed == null || stored == null || !typed.matches("[+\\d ()-]+")) {
            return false;
        }
        String national = stored.replaceAll("\\D", "").replaceFirst("^0+", "");
        String country = areaCode == null ? "" : areaCode.replaceAll("\\D", "");
        String digits = typed.replaceAll("\\D", "");
        return !national.isEmpty() && (digits.equals(national) || digits.equals("0" + national)
                || digits.equals(country + national) || digits.equals("00" + country + national));
    }

    public Customer addCustomer(String password, JsonObject profile) {
        long id = next();
        profile.addProperty("customerId", id);
        Customer customer = new Customer(id, password, profile);
        customers.put(id, customer);
        return customer;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- baskets and favourites, per owner (see Call.owner)

    public Basket basket(String owner) {
        return baskets.computeIfAbsent(owner, k -> new Basket(next()));
    }

    public LinkedHashSet<Integer> favourites(String owner) {
        return favourites.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }

    public int favouriteListId(String owner) {
        return favouriteListIds.computeIfAbsent(owner, k -> next());
    }

    /** The owner's addresses, in the app's Address shape. */
    public List<JsonObject> addresses(String owner) {
        return addresses.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    public Order addOrder(String owner, List<Item> items, JsonObject detail) {
        Order order = new Order(detail.get("orderId").getAsInt(), owner, items, detail);
        orders.add(order);
        return order;
    }

    /** A guest who signs in keeps what the guest basket and favourites held. */
    public void merge(String guestOwner, String customerOwner) {
        if (guestOwner.equals(customerOwner)) {
            return;
        }
        Basket from = baskets.remove(guestOwner);
        if (from != null) {
            Basket to = basket(customerOwner);
            for (Item item : from.items) {
                Item same = to.items.stream().filter(i -> i.productId == item.productId).findFirst().orElse(null);
                if (same != null) {
                    same.quantity += item.quantity;
                } else {
                    to.items.add(item);
                }
            }
        }
        List<JsonObject> guestAddresses = addresses.remove(guestOwner);
        if (guestAddresses != null) {
            addresses(customerOwner).addAll(guestAddresses);
        }
        LinkedHashSet<Integer> favs = favourites.remove(guestOwner);
        if (favs != null) {
            favourites(customerOwner).addAll(favs);
        }
    }
}
