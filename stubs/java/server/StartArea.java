/*
 * STAND-IN server (see StubServer), area A1 (start, shell, onboarding): config, the supported
 * countries with their languages, countries, localization strings, tutorials.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

final class StartArea implements Areas.Area {
    @Override
    public void register(Routes routes) {
        routes.get("v1/getConfig.json", StartArea::config);
        routes.get("v1/supportedCountries.json", StartArea::supportedCountries);
        routes.get("v2/countries.json", StartArea::countries);
        routes.get("v1/languageValues.json", StartArea::languageValues);
        routes.get("v1/getCmsBulk.json", call -> {
            JsonObject answer = new JsonObject();
            answer.add("languageValues", strings(call));
            return answer;
        });
        routes.get("v1/get-tutorials", StartArea::tutorials);
    }

    /**
     * GetConfigEntity: the seed's config (CDN mode off, so the app uses the fixed paths), with the
     * pattern of a product's shared link (model and colour) on this server and the card payment
     * provider of the shop's currency.
     */
    static JsonObject config(Call call) {
        JsonObject config = call.store.seed.getAsJsonObject("config").deepCopy();
        config.addProperty("shareUrl", call.serverUrl() + "product/%s/%s");
        config.add("paymentConfig", CheckoutArea.paymentConfig(call));
        return config;
    }

    /** A seed base URL like "/" is relative to this server, as the app reached it. */
    static String baseUrl(Call call, JsonObject country) {
        String base = country.get("baseUrl").getAsString();
        return base.startsWith("http") ? base : call.serverUrl() + base.replaceFirst("^/", "");
    }

    /** CountriesResponse: key supportCountries, each a SupportedCountry with its languages. */
    static JsonObject supportedCountries(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.store.seed.getAsJsonArray("countries")) {
            JsonObject country = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            for (String key : new String[] {"countryId", "regionId", "countryCode", "countryName", "areaCode", "defaultLanguageId"}) {
                c.add(key, country.get(key));
            }
            c.addProperty("baseUrl", baseUrl(call, country));
            JsonArray languages = new JsonArray();
            for (JsonElement l : country.getAsJsonArray("languages")) {
                JsonObject language = l.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("languageId", language.get("languageId"));
                item.add("culture", language.get("culture"));
                JsonObject translates = language.deepCopy();
                translates.remove("languageId");
                translates.remove("culture");
                item.add("translates", translates);
                languages.add(item);
            }
            c.add("supportedLanguages", languages);
            list.add(c);
        }
        JsonObject answer = new JsonObject();
        answer.add("supportCountries", list);
        return answer;
    }

    /** CountriesEntity: one Country entry per country and language (culture). */
    static JsonObject countries(Call call) {
        JsonObject seed = call.store.seed;
        int defaultId = seed.get("defaultCountryId").getAsInt();
        JsonArray list = new JsonArray();
        JsonObject answer = new JsonObject();
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            JsonObject country = e.getAsJsonObject();
            if (country.get("countryId").getAsInt() == defaultId) {
                answer.addProperty("defaultRegionId", country.get("regionId").getAsString());
                answer.addProperty("defaultCountryId", country.get("countryId").getAsString());
                answer.addProperty("defaultCountryCode", country.get("countryCode").getAsString());
            }
            for (JsonElement l : country.getAsJsonArray("languages")) {
                JsonObject language = l.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.add("countryName", country.get("countryName"));
                c.add("culture", language.get("culture"));
                c.add("selectCountryTitle", country.get("selectCountryTitle"));
                c.add("languageMessageTitle", country.get("languageMessageTitle"));
                c.add("regionId", country.get("regionId"));
                c.add("countryId", country.get("countryId"));
                c.addProperty("shoppingCountry", true);
                c.addProperty("baseUrl", baseUrl(call, country));
                c.add("areaCode", country.get("areaCode"));
                c.add("id", language.get("languageId"));
                list.add(c);
            }
        }
        answer.add("supportCountries", list);
        return answer;
    }

    /** The strings of the asked culture (culture header), else of the default one. */
    static JsonObject strings(Call call) {
        JsonObject all = call.store.seed.getAsJsonObject("localization");
        JsonObject strings = all.getAsJsonObject(call.culture());
        return (strings != null ? strings : all.getAsJsonObject(call.store.defaultCulture())).deepCopy();
    }

    /** LocalizationResponseEntity. */
    static JsonObject languageValues(Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("languageCreationDate", Instant.ofEpochSecond(0).toString());
        answer.add("multiLanguageValueCreationDate",
                call.store.seed.getAsJsonObject("config").get("multiLanguageValueCreationDate").deepCopy());
        answer.addProperty("isUpdated", true);
        answer.add("languageValues", strings(call));
        return answer;
    }

    /** TutorialEntity: the seed's pages, for the asked culture and the country's region. */
    static JsonObject tutorials(Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement e : call.store.seed.getAsJsonArray("tutorials")) {
            JsonObject page = e.getAsJsonObject().deepCopy();
            page.addProperty("culture", call.culture());
            page.addProperty("regionId", Integer.parseInt(orDefault(call.header("regionId"), "1")));
            result.add(page);
        }
        return Call.result(result);
    }

    static String orDefault(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
