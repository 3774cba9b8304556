/*
 * Describes the queryable fields of a rate item: a fromDate and toDate date-time pair and two
 * numeric rates, costRate and sellingRate. All four are built and registered in initProperties.
 * There are no references and no nested models, so every accessor is a plain getter that returns
 * null until initProperties has run.
 */
package com.ibm.epm.resourceassignment.common.model.query.impl;

import com.ibm.epm.resourceassignment.common.model.query.BaseEPMRateInstanceQueryModel;
import com.ibm.team.repository.common.internal.querypath.DateTimeField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
* 
*          EPM Rate
*/
@SuppressWarnings({ "rawtypes" })
public class EPMRateInstanceQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMRateInstanceQueryModel.ManyEPMRateInstanceQueryModel, BaseEPMRateInstanceQueryModel.EPMRateInstanceQueryModel {
	
	private DateTimeField	fromDate;
	private DateTimeField	toDate;
	private NumericField	costRate;
	private NumericField	sellingRate;
	
    public EPMRateInstanceQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("EPMRateInstance", "com.ibm.epm.resource.assignment.common");
    }
	
	public DateTimeField fromDate() { return fromDate; }
	
	public DateTimeField toDate() { return toDate; }
	
	public NumericField costRate() { return costRate; }
	
	public NumericField sellingRate() { return sellingRate; }
	
	// Each field is built on _implementation, named in allFieldNames and stored in allFields under
	// the same name, in declaration order.
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		
		fromDate = new DateTimeField(_implementation, "fromDate");
		allFieldNames.add("fromDate");
		allFields.put("fromDate", fromDate);
		
		toDate = new DateTimeField(_implementation, "toDate");
		allFieldNames.add("toDate");
		allFields.put("toDate", toDate);
		
		// Both rates are declared with BigDecimal as their value type, while most numeric fields
		// elsewhere here use Integer.
		costRate = new NumericField(_implementation, "costRate", BigDecimal.class.getName());
		allFieldNames.add("costRate");
		allFields.put("costRate", costRate);
		
		sellingRate = new NumericField(_implementation, "sellingRate", BigDecimal.class.getName());
		allFieldNames.add("sellingRate");
		allFields.put("sellingRate", sellingRate);
	}
}
