/*
 * Feeds two absolute links with a port through parseLink and checks which list each lands in: the
 * plain link goes to added, and the link ending in ':del' goes to removed without that suffix.
 */
package com.ibm.epm.component.resource.generator;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.ibm.epm.component.transport.EPMException;

/** How a form's link values are split into links to add and links to remove. */
public class UrlEncodedEPMResourceGeneratorTest {

    @Test
    public void anAbsoluteLinkWithAPortIsAddedOrRemovedAsAWhole() throws EPMException {
        List<String> added = new ArrayList<String>();
        List<String> removed = new ArrayList<String>();
        for (String link : new String[] { "http://host:9443/epm/tasks/5", "http://host:9443/epm/tasks/6:del" }) {
            UrlEncodedEPMResourceGenerator.INSTANCE.parseLink(null, null, link, added, removed, null);
        }
        // Both expected values keep ':9443', so the port's colon stays part of the link in either
        // list.
        assertEquals(Arrays.asList("http://host:9443/epm/tasks/5"), added);
        assertEquals(Arrays.asList("http://host:9443/epm/tasks/6"), removed);
    }
}
