package com.ibm.epm.component.resource.definition.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

import com.ibm.epm.component.query.expression.internal.EPMAttributeTypes;
import com.ibm.epm.component.resource.definition.IAttributeDefinition;
import com.ibm.epm.component.resource.definition.IAttributeType;
import com.ibm.epm.component.resource.definition.util.EPMResourceDefinitionUtil.AttributeTypeUtil;
import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.util.DateUtil;

/** Attribute values parsed and written per schema type, and the types the queries give them. */
public class AttributeTypesTest {

    private static final String SCHEMA = "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
            + " xmlns:meta='http://schema.ibm.com/epm/resources/1.0/Metadata' xmlns:t='http://schema.ibm.com/epm/resources/1.0/Thing'"
            + " targetNamespace='http://schema.ibm.com/epm/resources/1.0/Thing'>"
            + "<xsd:import namespace='http://schema.ibm.com/epm/resources/1.0/Metadata' schemaLocation='../com.ibm.epm.component/epm.xsd'/>"
            + "<xsd:element name='Thing' type='t:Thing'/>"
            + "<xsd:complexType name='Thing'><xsd:complexContent><xsd:extension base='meta:resource'><xsd:sequence>"
            + "<xsd:element name='name' type='xsd:string' meta:use='requiredForCreate' meta:title='true'/>"
            + "<xsd:element name='hours' type='xsd:integer'/>"
            + "<xsd:element name='state' type='t:State'/>"
            + "</xsd:sequence></xsd:extension></xsd:complexContent></xsd:complexType>"
            + "<xsd:simpleType name='State'><xsd:restriction base='xsd:string'>"
            + "<xsd:enumeration value='Open'/><xsd:enumeration value='Closed'/></xsd:restriction></xsd:simpleType>"
            + "</xsd:schema>";

    @SuppressWarnings("unchecked")
    private static IAttributeType<Object> type(String xsdType) throws EPMException {
        return (IAttributeType<Object>) AttributeTypeUtil.getAttributeType(xsdType, false);
    }

    private static void assertRefused(String xsdType, String value) {
        try {
            type(xsdType).convertValue(value);
            fail(xsdType + " takes " + value);
        } catch (EPMException e) {
            // refused
        }
    }

    @Test
    public void valuesParseByTheirSchemaType() throws EPMException {
        assertEquals(42, type("integer").convertValue("42"));
        assertEquals(9000000000L, type("long").convertValue("9000000000"));
        assertEquals(new BigDecimal("12.5"), type("decimal").convertValue("12.5"));
        assertEquals(2.5, type("double").convertValue("2.5"));
        assertEquals(Boolean.TRUE, type("boolean").convertValue("TRUE"));
        assertEquals(Boolean.FALSE, type("boolean").convertValue("yes"));
        assertEquals(" a ", type("string").convertValue(" a "));
        assertRefused("integer", "2147483648");
        assertRefused("long", "1.5");
        assertRefused("decimal", "abc");
        assertRefused("dateTime", "2024-03-05");
        try {
            type("anyURI");
            fail("anyURI is not a basic type");
        } catch (EPMException e) {
            assertEquals("CRIPM0124E", e.getErrorCode());
        }
    }

    @Test
    public void datesAndTimestampsRoundTripThroughTheirText() throws EPMException {
        IAttributeType<Object> date = type("date");
        assertEquals("2024-03-05", date.convertToString(date.convertValue("2024-03-05")));
        assertNull(date.convertValue(""));

        IAttributeType<Object> timestamp = type("dateTime");
        Timestamp value = (Timestamp) timestamp.convertValue("2024-03-05 13:45:10");
        assertEquals("2024-03-05 13:45:10", timestamp.convertToString(value));
        // The zero timestamp and anything before it stand for "no value".
        assertFalse(timestamp.isEmpty(value));
        assertTrue(timestamp.isEmpty(DateUtil.getZeroTimestamp()));
        assertTrue(timestamp.isEmpty(new Timestamp(DateUtil.getZeroTimestamp().getTime() - 1)));
    }

    @Test
    public void schemaElementsGiveTypedAttributeDefinitions() throws Exception {
        ResourceDefinition definition = new ResourceDefinition("Thing", DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(SCHEMA.getBytes(StandardCharsets.UTF_8))), "test.bundle", "schema/AttributeTypesTest.xsd", true);

        IAttributeDefinition name = definition.getAttributeDefinition("name");
        assertTrue(name.isMandatoryForCreate());
        assertSame(name, definition.getTitleAttributeDefinition());
        assertFalse(definition.getAttributeDefinition("hours").isMandatoryForCreate());
        assertTrue(definition.getAttributeDefinition("hours").getType() instanceof IntegerType);

        @SuppressWarnings("unchecked")
        IAttributeType<Object> state = (IAttributeType<Object>) definition.getAttributeDefinition("state").getType();
        assertEquals(new HashSet<Object>(Arrays.asList("Open", "Closed")), state.getRestrictedValues());
        assertEquals("Open", state.convertValue("Open"));
        try {
            state.convertValue("Lost");
            fail("a value outside the enumeration is refused");
        } catch (EPMException e) {
            assertEquals("CRIPM0122E", e.getErrorCode());
        }
    }

    @Test
    public void aSchemaWithALeadingCommentAndASlashEndedNamespaceLoads() throws Exception {
        String schema = "<!-- Thing -->" + SCHEMA.replace("1.0/Thing'", "1.0/Thing/'");
        ResourceDefinition definition = new ResourceDefinition("Thing", DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(schema.getBytes(StandardCharsets.UTF_8))), "test.bundle", "schema/AttributeTypesTest.xsd", true);
        assertEquals(2, definition.getAttributeDefinition("state").getType().getRestrictedValues().size());
    }

    @Test
    public void queriesTypeAttributesByTheirJavaClass() {
        assertEquals("integer", EPMAttributeTypes.getAttributeType(Integer.class.getName(), null));
        assertEquals("long", EPMAttributeTypes.getAttributeType(Long.class.getName(), null));
        assertEquals("string", EPMAttributeTypes.getAttributeType(EPMAttributeTypes.UUID, null));
    }
}
