/*
 * Reads JSON arrays and flat objects from an Android JsonReader, and writes values as JSON through
 * Gson. parseArray walks the array and hands each element to the caller's JsonParser. parseFrame
 * keeps only number and string members. The single shared Encoder converts a value with Gson and
 * flushes the writer.
 */
package app.push;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the JSON pieces MultiTypeHandler parses and writes objects out as JSON.
 */
public final class JsonTransform {
    public static final Encoder jsonEncoder = new Encoder();

    private JsonTransform() {}

    /** Reads a JSON array, each element through the given parser. */
    public static List<Object> parseArray(JsonReader reader, JsonParser parser) throws IOException {
        List<Object> items = new ArrayList<>();
        // beginArray throws unless the next token opens an array; an empty array gives an empty
        // list.
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.parse2(reader));
        }
        reader.endArray();
        return items;
    }

    /** Reads one stack frame object as its names and values; nested values are skipped. */
    public static Object parseFrame(JsonReader reader) throws IOException {
        // LinkedHashMap keeps names in read order; a repeated name replaces the value but keeps
        // its first position.
        Map<String, Object> frame = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.NUMBER) {
                // nextLong throws NumberFormatException for a value such as 1.5 or one beyond the
                // long range, rather than truncating it.
                frame.put(name, reader.nextLong());
            } else if (token == JsonToken.STRING) {
                frame.put(name, reader.nextString());
            } else {
                // Booleans, nulls, arrays and nested objects are skipped, so their names never
                // appear in the map.
                reader.skipValue();
            }
        }
        reader.endObject();
        return frame;
    }

    public static final class Encoder {
        private final Gson gson = new Gson();

        public void encode(Writer writer, Object value) throws IOException {
            gson.toJson(value, writer);
            writer.flush();
        }

        public void encode(Object value, OutputStream stream) throws IOException {
            // Writes UTF-8; the writer is flushed but not closed, so the caller still owns the
            // stream.
            encode(new OutputStreamWriter(stream, StandardCharsets.UTF_8), value);
        }
    }
}
