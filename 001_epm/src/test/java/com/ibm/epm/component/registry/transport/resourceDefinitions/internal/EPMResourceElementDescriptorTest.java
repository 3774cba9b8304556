package com.ibm.epm.component.registry.transport.resourceDefinitions.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.Test;

import com.ibm.epm.component.registry.internal.EPMFactory;

/** A resource definition in plugin.xml must name its resource, uri and schema location. */
public class EPMResourceElementDescriptorTest {

    private static IConfigurationElement[] resourceDefinitions(String resources) {
        String pluginXml = "<plugin id='test.bundle'><extension-point id='resourceDefinitions' name='r'/>"
                + "<extension point='test.bundle.resourceDefinitions'>" + resources + "</extension></plugin>";
        Object token = new Object();
        IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
        registry.addContribution(new ByteArrayInputStream(pluginXml.getBytes(StandardCharsets.UTF_8)),
                ContributorFactorySimple.createContributor("test.bundle"), false, null, null, token);
        return registry.getConfigurationElementsFor("test.bundle.resourceDefinitions");
    }

    @Test
    public void aResourceWithoutSchemaLocationIsRefusedAndRecorded() {
        IConfigurationElement[] elements = resourceDefinitions(
                "<resourceDefinition><resource name='Thing' uri='things' schemaLocation='schema/Thing.xsd'>"
                        + "<type name='Thing' nsUri='test.things'/></resource></resourceDefinition>"
                        + "<resourceDefinition><resource name='Thing' uri='things'/></resourceDefinition>");
        EPMFactory factory = EPMFactory.getEPMFactory();
        List<String[]> failures = factory.fFailureExtensions;
        factory.fFailureExtensions = new ArrayList<String[]>();
        try {
            assertEquals("schema/Thing.xsd", new EPMResourceDefinitionsElementDescriptor(elements[0])
                    .getResourceElementDescriptor().getSchemaLocation());
            try {
                new EPMResourceDefinitionsElementDescriptor(elements[1]);
                fail("a resource without schemaLocation is refused");
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("schemaLocation"));
            }
            assertEquals(1, factory.fFailureExtensions.size());
            assertArrayEquals(new String[] { "resourceDefinitions", "resource", "test.bundle" }, factory.fFailureExtensions.get(0));
        } finally {
            factory.fFailureExtensions = failures;
        }
    }
}
