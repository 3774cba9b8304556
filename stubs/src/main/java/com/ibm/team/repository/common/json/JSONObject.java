// Stand-in for the host team server: a JSON object as an ordered map (values: String, Number,
// Boolean, null, JSONObject, JSONArray); parsing and writing through gson.
package com.ibm.team.repository.common.json;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

public class JSONObject extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Parses a JSON object; numbers become Long when integral, else Double. */
    public static JSONObject parse(Reader reader) throws IOException {
        try {
            JsonElement element = JsonParser.parseReader(reader);
            if (!element.isJsonObject())
                throw new IOException("Not a JSON object");
            return (JSONObject) fromJson(element);
        } catch (JsonParseException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** True for the value types a JSONObject holds as they are. */
    public static boolean isValidType(Class<?> type) {
        return type == String.class || type == Boolean.class || Number.class.isAssignableFrom(type)
                || JSONObject.class.isAssignableFrom(type) || JSONArray.class.isAssignableFrom(type);
    }

    public void serialize(Writer writer) throws IOException {
        GSON.toJson(toJson(this), writer);
        writer.flush();
    }

    public String toString() {
        StringWriter writer = new StringWriter();
        try {
            serialize(writer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return writer.toString();
    }

    static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull())
            return null;
        if (element.isJsonObject()) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet())
                object.put(entry.getKey(), fromJson(entry.getValue()));
            return object;
        }
        if (element.isJsonArray()) {
            JSONArray array = new JSONArray();
            for (JsonElement item : element.getAsJsonArray())
                array.add(fromJson(item));
            return array;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean())
            return primitive.getAsBoolean();
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            String text = primitive.getAsString();
            if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
                try {
                    return number.longValueExact();
                } catch (ArithmeticException e) {
                    return number;
                }
            }
            return number.doubleValue();
        }
        return primitive.getAsString();
    }

    static JsonElement toJson(Object value) {
        if (value == null)
            return JsonNull.INSTANCE;
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                object.add(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            return object;
        }
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value)
                array.add(toJson(item));
            return array;
        }
        if (value instanceof Boolean)
            return new JsonPrimitive((Boolean) value);
        if (value instanceof Number) {
            Number number = (Number) value;
            if ((number instanceof Double && !Double.isFinite((Double) number))
                    || (number instanceof Float && !Float.isFinite((Float) number)))
                return new JsonPrimitive(number.toString());
            return new JsonPrimitive(number);
        }
        return new JsonPrimitive(value.toString());
    }
}
