/*
 * Describes the queryable fields of a critical-path item: a self URI, a project id, two integer
 * numerics and four date-time fields. All of them are created in initProperties and exposed
 * through plain getters. Unlike the other models here it extends SimpleItemQueryModelImpl and
 * declares no references. It therefore has no getReference override and no lazily built nested
 * models. Each getter returns null until initProperties has run.
 */
package com.ibm.epm.resourceassignment.common.model.query.impl;

import com.ibm.epm.resourceassignment.common.model.query.BaseEPMCriticalPathQueryModel;
import com.ibm.team.repository.common.internal.querypath.DateTimeField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.SimpleItemQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
* 
*          EPM Critical Path Definition
*/
@SuppressWarnings({ "rawtypes" })
public class EPMCriticalPathQueryModelImpl extends SimpleItemQueryModelImpl implements BaseEPMCriticalPathQueryModel.ManyEPMCriticalPathQueryModel, BaseEPMCriticalPathQueryModel.EPMCriticalPathQueryModel {
	
	private StringField		selfURI;
	private NumericField	slack;
	private DateTimeField	earlyStartDate;
	private DateTimeField	earlyFinishDate;
	private DateTimeField	lateStartDate;
	private DateTimeField	lateFinishDate;
	private StringField		projectID;
	private NumericField	id;
	
    public EPMCriticalPathQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		// Tags the implementation with the item type name and namespace; every field created later
		// is built on this same _implementation.
		_implementation.setItemType("EPMCriticalPath", "com.ibm.epm.resource.assignment.common");
    }
	
	public StringField selfURI() { return selfURI; }
	
	public NumericField slack() { return slack; }
	
	public DateTimeField earlyStartDate() { return earlyStartDate; }
	
	public DateTimeField earlyFinishDate() { return earlyFinishDate; }
	
	public DateTimeField lateStartDate() { return lateStartDate; }
	
	public DateTimeField lateFinishDate() { return lateFinishDate; }
	
	public StringField projectID() { return projectID; }
	
	public NumericField id() { return id; }
	
	// Each field follows the same three steps: construct it on _implementation with its property
	// name, append the name to allFieldNames, and put the object in allFields under that name. The
	// name strings must match across all three steps, or a lookup by name misses the field.
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		
		selfURI = new StringField(_implementation, "selfURI");
		allFieldNames.add("selfURI");
		allFields.put("selfURI", selfURI);
		
		// The third argument names the Java type of the numeric values; slack and id both use
		// Integer.
		slack = new NumericField(_implementation, "slack", Integer.class.getName());
		allFieldNames.add("slack");
		allFields.put("slack", slack);
		
		earlyStartDate = new DateTimeField(_implementation, "earlyStartDate");
		allFieldNames.add("earlyStartDate");
		allFields.put("earlyStartDate", earlyStartDate);
		
		earlyFinishDate = new DateTimeField(_implementation, "earlyFinishDate");
		allFieldNames.add("earlyFinishDate");
		allFields.put("earlyFinishDate", earlyFinishDate);
		
		lateStartDate = new DateTimeField(_implementation, "lateStartDate");
		allFieldNames.add("lateStartDate");
		allFields.put("lateStartDate", lateStartDate);
		
		lateFinishDate = new DateTimeField(_implementation, "lateFinishDate");
		allFieldNames.add("lateFinishDate");
		allFields.put("lateFinishDate", lateFinishDate);
		
		projectID = new StringField(_implementation, "projectID");
		allFieldNames.add("projectID");
		allFields.put("projectID", projectID);
		
		id = new NumericField(_implementation, "id", Integer.class.getName());
		allFieldNames.add("id");
		allFields.put("id", id);
	}
}
