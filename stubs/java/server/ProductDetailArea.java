/*
 * STAND-IN server (see StubServer), area A4 (product detail): one model with a colour
 * selected, its colours, sizes with live stock and price; a barcode finds the same by size id;
 * similar and complementary products; the healthy-touch and size chart pages (plain HTML).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProductDetailArea implements Areas.Area {
    @Override
    public void register(Routes routes) {
        routes.post("v1/modelOption.json", ProductDetailArea::detail);
        routes.post("v1/barcodeDetail.json", ProductDetailArea::barcode);
        routes.get("v1/modeloption-details", ProductDetailArea::related);
        routes.get("healthy-touch/{modelId}", ProductDetailArea::healthyTouch);
        routes.get("size-chart/{categoryId}", ProductDetailArea::sizeChart);
    }

    /** The model's healthy-touch page (its healtyTouchUrl): the seed's healthyTouch text. */
    static JsonObject healthyTouch(Call call) {
        for (JsonObject[] entry : call.store.allOptions()) {
            if (entry[0].get("modelId").getAsString().equals(call.pathParams.get("modelId")) && entry[0].has("healthyTouch")) {
                return CheckoutArea.page(Store.text(entry[0], "title"), Store.text(entry[0], "healthyTouch"));
            }
        }
        return Call.status(404, "Produsul nu a fost găsit");
    }

    /** The category's size chart page (a model's sizeChartLink): the seed's sizeCharts rows, the first as the header. */
    static JsonObject sizeChart(Call call) {
        String categoryId = call.pathParams.get("categoryId");
        JsonObject charts = call.store.seed.getAsJsonObject("sizeCharts");
        if (charts == null || !charts.has(categoryId)) {
            return Call.status(404, "Tabelul de mărimi nu a fost găsit");
        }
        StringBuilder table = new StringBuilder("<table border=\"1\">");
        String cell = "th";
        for (JsonElement row : charts.getAsJsonArray(categoryId)) {
            table.append("<tr>");
            for (JsonElement value : row.getAsJsonArray()) {
                table.append('<').append(cell).append('>').append(value.getAsString()).append("</").append(cell).append('>');
            }
            table.append("</tr>");
            cell = "td";
        }
        String title = "";
        for (JsonObject[] entry : call.store.allOptions()) {
            if (entry[0].get("categoryId").getAsString().equals(categoryId)) {
                title = Store.text(entry[0], "categoryName");
            }
        }
        return CheckoutArea.page(title, table.append("</table>").toString());
    }

    /** GetProductDetailEntity for the request's optionId (else the first colour of modelId). */
    static JsonObject detail(Call call) {
        JsonObject[] found = call.store.option(call.integer(0, "optionId"));
        if (found == null) {
            int modelId = call.integer(0, "modelId");
            for (JsonObject[] entry : call.store.allOptions()) {
                if (found == null && entry[0].get("modelId").getAsInt() == modelId) {
                    found = entry;
                }
            }
        }
        return answer(call, found);
    }

    /** The barcode of a size is its product (size) id. */
    static JsonObject barcode(Call call) {
        Store.Sku sku = null;
        try {
            sku = call.store.sku(Integer.parseInt(String.valueOf(call.str("barcodeNumber")).trim()));
        } catch (NumberFormatException e) {
            // not one of ours: answered as not found below
        }
        return answer(call, sku == null ? null : new JsonObject[] {sku.model(), sku.option()});
    }

    /**
     * ModelOptionDetailsResponse: similar products are the other models of the same category,
     * complementary ones the models of the same product group in other categories.
     */
    static JsonObject related(Call call) {
        JsonObject[] found = call.store.option(call.integer(0, "optionId"));
        if (found == null) {
            return Call.status(404, "Produsul nu a fost găsit");
        }
        JsonArray similar = new JsonArray(), complementary = new JsonArray();
        for (JsonObject[] entry : call.store.allOptions()) {
            JsonObject model = entry[0];
            if (model != found[0] && model.get("productGroup").equals(found[0].get("productGroup"))) {
                (model.get("categoryId").equals(found[0].get("categoryId")) ? similar : complementary)
                        .add(Catalogue.card(call, model, entry[1]));
            }
        }
        JsonObject details = new JsonObject();
        details.add("similarProducts", productsData(similar));
        details.add("complementaryProducts", productsData(complementary));
        details.add("searchOptionSummary", ReviewsArea.summaries(call.store, java.util.List.of(found[1].get("optionId").getAsInt())));
        JsonObject answer = new JsonObject();
        answer.add("details", details);
        return answer;
    }

    private static JsonObject productsData(JsonArray cards) {
        JsonObject data = new JsonObject();
        data.add("products", cards);
        data.addProperty("itemCount", cards.size());
        return data;
    }

    private static JsonObject answer(Call call, JsonObject[] found) {
        if (found == null) {
            return Call.status(404, "Produsul nu a fost găsit");
        }
        JsonObject answer = new JsonObject();
        answer.add("productModel", Catalogue.productModel(call, found[0], found[1]));
        // A page opened from a link reads the model under data (GetProductDetailEntity.data).
        JsonObject data = new JsonObject();
        data.add("productModel", answer.get("productModel").deepCopy());
        answer.add("data", data);
        return answer;
    }
}
