/*
 * Tests Composer.INSTANCE.ConvertDTO against a dynamic EMF model built once per class: Task, with
 * name, effort and done attributes and a many-valued containment reference subtasks. Each test
 * builds a tree with task, writes it with convert into a UTF-8 string, and parses that string as
 * XML with a namespace-aware DOM or as JSON with Gson. Both forms are expected to nest body,
 * response and returnValue, with a type marker and, for a non-null object, a value that holds the
 * task's features. "text/json" selects JSON, while null, empty and "text/html" all produce XML.
 * buildModel must run before attribute and task, since both use taskClass.
 */
package com.ibm.epm.composer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ComposerTest {
    /**
     * SOAP 1.1 envelope namespace that the XML root element must carry.
     */
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * Static model elements shared by every test. They are set once in buildModel and then only
     * read.
     */
    private static EClass taskClass;
    private static EAttribute name;
    private static EAttribute effort;
    private static EAttribute done;
    private static EReference subtasks;

    /** A tiny dynamic model: Task(name, effort, done, subtasks: Task[*] contained). */
    @BeforeClass
    public static void buildModel() {
        EcoreFactory f = EcoreFactory.eINSTANCE;
        EPackage pkg = f.createEPackage();
        pkg.setName("composertest");
        pkg.setNsPrefix("composertest");
        pkg.setNsURI("http://test.epm/composer");
        // taskClass must exist before the attribute calls below, because attribute adds each new
        // feature to it.
        taskClass = f.createEClass();
        taskClass.setName("Task");
        pkg.getEClassifiers().add(taskClass);
        name = attribute("name", EcorePackage.Literals.ESTRING);
        effort = attribute("effort", EcorePackage.Literals.EINT);
        done = attribute("done", EcorePackage.Literals.EBOOLEAN);
        subtasks = f.createEReference();
        subtasks.setName("subtasks");
        // The reference points back to Task itself, so the subtasks of a task are themselves
        // tasks.
        subtasks.setEType(taskClass);
        subtasks.setContainment(true);
        // An upper bound of -1 is the unbounded multiplicity in EMF, so eGet returns a list.
        // Containment makes the children serialize nested inside their parent: a child element in
        // XML and an array in JSON.
        subtasks.setUpperBound(-1);
        taskClass.getEStructuralFeatures().add(subtasks);
    }

    /**
     * Creates the attribute and also registers it on taskClass. A NullPointerException follows if
     * taskClass has not been created yet.
     */
    private static EAttribute attribute(String featureName, org.eclipse.emf.ecore.EDataType type) {
        EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
        attribute.setName(featureName);
        attribute.setEType(type);
        taskClass.getEStructuralFeatures().add(attribute);
        return attribute;
    }

    /**
     * eGet returns Object, and the many-valued subtasks feature is cast to a list so that children
     * can be appended in argument order.
     */
    @SuppressWarnings("unchecked")
    private static EObject task(String taskName, int taskEffort, boolean isDone, EObject... children) {
        EObject task = EcoreUtil.create(taskClass);
        task.eSet(name, taskName);
        task.eSet(effort, taskEffort);
        task.eSet(done, isDone);
        for (EObject child : children) {
            ((java.util.List<EObject>) task.eGet(subtasks)).add(child);
        }
        return task;
    }

    private static String convert(Object object, String mediaType) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Composer.INSTANCE.ConvertDTO(out, object, mediaType);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Document parseXml(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getLocalName returns null and the check of the envelope
        // name and namespace could not pass.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    private static Element only(Element parent, String tag) {
        // getElementsByTagName searches all descendants, not only direct children, and matches on
        // the full tag name including any prefix. The tag name doubles as the assertion message.
        NodeList list = parent.getElementsByTagName(tag);
        assertEquals(tag, 1, list.getLength());
        return (Element) list.item(0);
    }

    private static JsonObject returnValue(String json) {
        // Follows body, response and returnValue. A missing level gives null and the next call
        // fails with a NullPointerException.
        return JsonParser.parseString(json).getAsJsonObject()
            .getAsJsonObject("body").getAsJsonObject("response").getAsJsonObject("returnValue");
    }

    @Test
    public void writesXmlEnvelopeWithTheObjectsValues() throws Exception {
        // Plan has effort 40 and done true, and holds one subtask, Design, with effort 16.
        String xml = convert(task("Plan", 40, true, task("Design", 16, false)), "application/xml");

        Element envelope = parseXml(xml).getDocumentElement();
        assertEquals("Envelope", envelope.getLocalName());
        assertEquals(SOAP_NS, envelope.getNamespaceURI());
        Element response = only(only(envelope, "body"), "response");
        Element returnValue = only(response, "returnValue");
        assertEquals("EOBJECT", returnValue.getAttribute("type"));
        Element value = only(returnValue, "value");
        // Only the ":Task" suffix of xsi:type is checked, because the namespace prefix that the
        // writer picks is not fixed.
        assertTrue(value.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type").endsWith(":Task"));
        assertEquals("Plan", value.getAttribute("name"));
        assertEquals("40", value.getAttribute("effort"));
        assertEquals("true", value.getAttribute("done"));
        Element child = only(value, "subtasks");
        assertEquals("Design", child.getAttribute("name"));
        assertEquals("16", child.getAttribute("effort"));
    }

    @Test
    public void writesJsonWhenTheMediaTypeIsJson() throws Exception {
        String json = convert(task("Plan", 40, true, task("Design", 16, false)), "text/json");

        JsonObject returnValue = returnValue(json);
        assertEquals("EOBJECT", returnValue.get("type").getAsString());
        JsonObject value = returnValue.getAsJsonObject("value");
        // The JSON type marker is the package namespace URI, "#", then the class name.
        assertEquals("http://test.epm/composer#Task", value.get("_type").getAsString());
        assertEquals("Plan", value.get("name").getAsString());
        assertEquals(40, value.get("effort").getAsInt());
        assertTrue(value.get("done").getAsBoolean());
        // A many-valued reference stays an array even when it holds a single child.
        JsonArray children = value.getAsJsonArray("subtasks");
        assertEquals(1, children.size());
        assertEquals("Design", children.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(16, children.get(0).getAsJsonObject().get("effort").getAsInt());
    }

    @Test
    public void writesANullDataArgForNull() throws Exception {
        Element envelope = parseXml(convert(null, "application/xml")).getDocumentElement();
        Element returnValue = only(envelope, "returnValue");
        assertEquals("NULL", returnValue.getAttribute("type"));
        // For null, no value element is written at all.
        assertEquals(0, returnValue.getElementsByTagName("value").getLength());

        JsonObject jsonReturnValue = returnValue(convert(null, "text/json"));
        assertEquals("NULL", jsonReturnValue.get("type").getAsString());
        // The value key is left out entirely rather than written as JSON null.
        assertFalse(jsonReturnValue.has("value"));
    }

    @Test
    public void fallsBackToXmlForMissingOrOtherMediaTypes() throws Exception {
        // Null, empty and an unrelated media type all have to fall back to the XML envelope.
        for (String mediaType : new String[] { null, "", "text/html" }) {
            Element envelope = parseXml(convert(task("Plan", 1, false), mediaType)).getDocumentElement();
            assertEquals("Envelope", envelope.getLocalName());
            assertNotNull(only(envelope, "value"));
            assertEquals("Plan", only(envelope, "value").getAttribute("name"));
        }
    }
}
