/*
 * Declares one operation that parses a JSON object against a shape into a parse result, which may
 * throw JSONException.
 */
package app.json;

import app.parse.ParseResult;
import org.json.JSONException;
import org.json.JSONObject;
import shape.Shape;

public interface JsonParser {
    ParseResult parse(Shape shape, JSONObject json) throws JSONException;
}
