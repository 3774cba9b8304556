/*
 * Extends the EPM queryable attribute factory unchanged and adds no members of its own.
 */
package com.ibm.epm.resource.component.query.factory;

import com.ibm.epm.component.query.expression.transport.EPMQueryableAttributeFactory;

public class EPMProfileQueryableAttributeFactory extends EPMQueryableAttributeFactory {

}
