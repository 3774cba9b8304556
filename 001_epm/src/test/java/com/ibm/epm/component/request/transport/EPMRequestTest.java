package com.ibm.epm.component.request.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import com.ibm.epm.component.transport.EPMException;

/** How a servlet request is read: content and accept types, body, query and form parameters. */
public class EPMRequestTest {

    /** Set when the request's body stream is taken. */
    private boolean bodyRead;

    private HttpServletRequest http(String accept, String contentType, String queryString, Map<String, String[]> parameters) {
        return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getHeader":
                        return "Accept".equals(args[0]) ? accept : null;
                    case "getContentType":
                        return contentType;
                    case "getQueryString":
                        return queryString;
                    case "getParameterMap":
                        return parameters;
                    case "getInputStream":
                        bodyRead = true;
                        return null;
                    default:
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Test
    public void formPostSplitsQueryFromPostParameters() throws EPMException {
        Map<String, String[]> parameters = new HashMap<String, String[]>();
        parameters.put("DELETE", new String[] { "true" });
        parameters.put("name", new String[] { "Plan" });
        HttpServletRequest http = http("text/json", "application/x-www-form-urlencoded", "DELETE=true", parameters);

        EPMRequest post = new EPMRequest("tasks", "5", null, http, "post");
        assertFalse("a form body is left to the servlet", bodyRead);
        assertEquals("text/json", post.getAcceptType());
        assertArrayEquals(new String[] { "DELETE" }, post.getQueryParametersMap().keySet().toArray());
        assertArrayEquals(new String[] { "name" }, post.getPostParametersMap().keySet().toArray());
        // A POST reads a missing query parameter from the form; other requests do not.
        assertEquals("Plan", post.getStringQueryParamValue("name"));
        assertNull(new EPMRequest("tasks", "5", null, http, "get").getStringQueryParamValue("name"));
    }

    @Test
    public void aFormParameterNamedInAQueryValueStaysAPostParameter() throws EPMException {
        Map<String, String[]> parameters = new HashMap<String, String[]>();
        parameters.put("resultColumns", new String[] { "name" });
        parameters.put("name", new String[] { "Plan" });
        EPMRequest post = new EPMRequest("tasks", "5", null, http("text/json", "application/x-www-form-urlencoded", "resultColumns=name", parameters), "post");
        assertArrayEquals(new String[] { "resultColumns" }, post.getQueryParametersMap().keySet().toArray());
        assertArrayEquals(new String[] { "name" }, post.getPostParametersMap().keySet().toArray());
    }

    @Test
    public void missingAcceptOrContentTypeIsTakenFromTheOther() throws EPMException {
        Map<String, String[]> parameters = new HashMap<String, String[]>();
        parameters.put("name", new String[] { "Plan" });

        EPMRequest xml = new EPMRequest("tasks", null, null, http(null, "application/xml", null, parameters));
        assertEquals("application/xml", xml.getAcceptType());
        assertTrue("an XML body is read", bodyRead);
        // Without a query string every parameter is a POST parameter.
        assertEquals("Plan", xml.getStringParamValue("name"));
        assertTrue(xml.getQueryParametersMap().isEmpty());

        EPMRequest json = new EPMRequest("tasks", null, null, http("text/json", null, null, parameters));
        assertEquals("text/json", json.getContentType());
    }
}
