// Stand-in for the host team server: a JSON array as a list (values as in JSONObject).
package com.ibm.team.repository.common.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

public class JSONArray extends ArrayList<Object> {
    private static final long serialVersionUID = 1L;

    public void serialize(Writer writer) throws IOException {
        JSONObject.GSON.toJson(JSONObject.toJson(this), writer);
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
}
