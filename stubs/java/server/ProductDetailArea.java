/*
 * STAND-IN server (see StubServer), area A4 (product detail): one model with a colour
 * selected, its colours, sizes with live stock and price; a barcode finds the same by size id.
 */
package server;

import com.google.gson.JsonObject;

final class ProductDetailArea implements Areas.Area {
    @Override
    public void register(Routes routes) {
        routes.post("v1/modelOption.json", ProductDetailArea::detail);
        routes.post("v1/barcodeDetail.json", ProductDetailArea::barcode);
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

    private static JsonObject answer(Call call, JsonObject[] found) {
        if (found == null) {
            return Call.status(404, "Produsul nu a fost găsit");
        }
        JsonObject answer = new JsonObject();
        answer.add("productModel", Catalogue.productModel(call, found[0], found[1]));
        return answer;
    }
}
