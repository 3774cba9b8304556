/*
 * Checks how a request path is cut into a handler segment and a chain of name/id pairs, and how
 * buildEPMRequest puts these into a new request copied from a template. A resource path gives its
 * last pair as the target and the earlier pairs as ancestors. Query, services and schemas paths
 * fill those fields differently and keep only some of the template's parameter maps. Malformed
 * paths are refused with status 403.
 */
package com.ibm.epm.component.util.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.ibm.epm.component.request.transport.EPMRequest;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.MessageContext;

/** How a request path becomes the handler, the resource chain and the request the handlers read. */
public class UriUtilTest {

    private static Map<String, String[]> params(String key, String value) {
        Map<String, String[]> map = new HashMap<String, String[]>();
        map.put(key, new String[] { value });
        return map;
    }

    /**
     * Template request whose query map holds execute=true, whose post map holds name=Plan and
     * whose accept type reads back as text/json.
     */
    private static EPMRequest source() throws EPMException {
        return new EPMRequest(null, null, null, null, params("execute", "true"), params("name", "Plan"),
                "application/xml", "text/json", null);
    }

    private static EPMRequest build(String uri) throws EPMException {
        return EPMUtil.buildEPMRequest(UriUtil.getHandlerUri(uri), UriUtil.parseUri(uri), source());
    }

    @Test
    public void resourcePathGivesAncestorsServiceAndId() throws EPMException {
        String uri = "resources/projects/12/tasks/5";
        assertEquals("resources", UriUtil.getHandlerUri(uri));
        assertArrayEquals(new String[][] { { "projects", "12" }, { "tasks", "5" } }, UriUtil.parseUri(uri));
        // A name may repeat in the chain, and each pair keeps its own id.
        assertArrayEquals(new String[][] { { "tasks", "4" }, { "tasks", "5" } }, UriUtil.parseUri("resources/tasks/4/tasks/5"));

        EPMRequest request = build(uri);
        assertEquals("tasks", request.getResourceUri());
        assertEquals("5", request.getResourceId());
        // Only the pairs before the last become ancestors, while the relative URI keeps the whole
        // chain after the handler.
        assertArrayEquals(new String[][] { { "projects", "12" } }, request.getAncestorsMap());
        assertEquals("projects/12/tasks/5", request.getRelativeUri());
        assertEquals("Plan", request.getStringParamValue("name"));

        // A collection: the last name has no id, and a root has no ancestors.
        EPMRequest collection = build("resources/projects");
        // A last name without an id gives an empty id, not null, and a single pair leaves
        // ancestors null rather than empty.
        assertEquals("", collection.getResourceId());
        assertNull(collection.getAncestorsMap());
    }

    @Test
    public void otherHandlersPlaceTheirSegmentsInTheRequest() throws EPMException {
        EPMRequest query = build("query/_q1");
        assertNull(query.getResourceUri());
        assertEquals("_q1", query.getResourceId());
        assertEquals("true", query.getStringQueryParamValue("execute"));
        // A query request keeps the query map but drops the post map, whereas the resource request
        // above still read name=Plan.
        assertNull(query.getPostParametersMap());

        EPMRequest services = build("services/provider/method");
        assertEquals("provider", services.getResourceUri());
        assertEquals("method", services.getResourceId());

        EPMRequest schemas = build("schemas/Calendar.xsd");
        assertEquals("schemas", schemas.getResourceUri());
        // Schemas keep the accept type but drop the query map, and put the handler name itself in
        // the resource URI.
        assertEquals("text/json", schemas.getAcceptType());
        assertNull(schemas.getQueryParametersMap());

        // The service document: the root path leaves no handler segment and no resource chain.
        MessageContext document = new MessageContext("/", source());
        assertEquals("", document.getHandlerUri());
        assertNull(document.getEPMRequest().getQueryParametersMap());

        try {
            build("bogus/x");
            fail("an unknown handler is refused");
        } catch (EPMException e) {
            assertEquals("CRIPM0030E", e.getErrorCode());
        }
    }

    @Test
    public void invalidUrisAreRefusedWithStatus403() throws EPMException {
        EPMException[] refused = new EPMException[3];
        try {
            UriUtil.parseUri("");
        } catch (EPMException e) {
            refused[0] = e;
        }
        try {
            // Parsing "resources/" succeeds; the refusal comes from validateUriMap.
            UriUtil.validateUriMap("resources", UriUtil.parseUri("resources/"));
        } catch (EPMException e) {
            refused[1] = e;
        }
        try {
            new MessageContext(null, source());
        } catch (EPMException e) {
            refused[2] = e;
        }
        for (EPMException e : refused) {
            assertEquals("CRIPM0027E", e.getErrorCode());
            assertEquals(403, e.getHttpStatusCode());
            // The status travels separately and is not written into the message text.
            assertFalse(e.getMessage(), e.getMessage().contains("403"));
        }
    }
}
