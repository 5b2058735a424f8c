/*
 * Contract for reading the value at a JsonReader's position into an object.
 */
package app.push;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParser {
    Object parse2(JsonReader reader) throws IOException;
}
