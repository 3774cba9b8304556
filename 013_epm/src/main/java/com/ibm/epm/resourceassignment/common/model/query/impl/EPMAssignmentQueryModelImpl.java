/*
 * Describes the queryable shape of an assignment item. initProperties creates and registers four
 * scalar fields: a string, two integer numerics and a boolean. Three references to nested models
 * are built only when first asked for. Each nested model is constructed on this model's
 * _implementation with the reference name as its field. getReference lets lookups by name reach
 * those same lazily built instances, so the names registered in initProperties, the strings in
 * getReference and the accessor fields must stay in step.
 */
package com.ibm.epm.resourceassignment.common.model.query.impl;

import com.ibm.epm.epmcalendar.common.model.query.impl.EPMCalendarExceptionQueryModelImpl;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMAssignmentQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.BooleanField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
* 
*          EPM Assignment
*/
@SuppressWarnings({ "rawtypes" })
public class EPMAssignmentQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMAssignmentQueryModel.ManyEPMAssignmentQueryModel, BaseEPMAssignmentQueryModel.EPMAssignmentQueryModel {
	
	// Each reference model stays null until its accessor first runs; from then on that accessor
	// returns the same instance.
	private EPMCalendarExceptionQueryModelImpl 	plannedSchedule;
	private EPMProfileInstanceQueryModelImpl 	profile;
	private EPMRateInstanceQueryModelImpl 		rate;
    
	// Scalar fields are null until initProperties assigns them, so their getters return null
	// before that call.
	private StringField		selfURI;
	private NumericField	id;
	private NumericField	assignedEffort;
	private BooleanField	active;
	
    public EPMAssignmentQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("EPMAssignment", "com.ibm.epm.resource.assignment.common");
    }
	
	// The lock on this stops two threads from each building a plannedSchedule model: the first
	// caller creates it and every later call returns it. Its single-value-ref flag is set to
	// false, which is also done for rate but not for profile.
	public EPMCalendarExceptionQueryModelImpl plannedSchedule() {
		synchronized (this) {
			if (plannedSchedule == null) {
				plannedSchedule = new EPMCalendarExceptionQueryModelImpl(this._implementation, "plannedSchedule");
				getImplementation(plannedSchedule).setSingleValueRef(false);
			}
			return plannedSchedule;
		}
	}
	
	public EPMProfileInstanceQueryModelImpl profile() {
		synchronized (this) {
			if (profile == null) {
				profile = new EPMProfileInstanceQueryModelImpl(this._implementation, "profile");
			}
			return profile;
		}
	}
	
	public EPMRateInstanceQueryModelImpl rate() {
		synchronized (this) {
			if (rate == null) {
				rate = new EPMRateInstanceQueryModelImpl(this._implementation, "rate");
				getImplementation(rate).setSingleValueRef(false);
			}
			return rate;
		}
	}
	
	public StringField selfURI() { return selfURI; }
	
	public NumericField id() { return id; }
	
	public NumericField assignedEffort() { return assignedEffort; }
	
	public BooleanField active() { return active; }
	
	// Each scalar field is created on _implementation, its name is appended to allFieldNames and
	// the same object is stored in allFields under that name. References are only named here;
	// their models come later from the accessors.
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		allReferenceNames.add("profile");
		allReferenceNames.add("rate");
		
		selfURI = new StringField(_implementation, "selfURI");
		allFieldNames.add("selfURI");
		allFields.put("selfURI", selfURI);
		
		id = new NumericField(_implementation, "id", Integer.class.getName());
		allFieldNames.add("id");
		allFields.put("id", id);
		
		assignedEffort = new NumericField(_implementation, "assignedEffort", Integer.class.getName());
		allFieldNames.add("assignedEffort");
		allFields.put("assignedEffort", assignedEffort);
		
		active = new BooleanField(_implementation, "active");
		allFieldNames.add("active");
		allFields.put("active", active);
		allReferenceNames.add("plannedSchedule");
	}
	
	// The three names are tested in turn with equals on the literal, so a null or unknown name
	// falls through to the superclass.
	protected AbstractQueryPathModel getReference(String name) {
		 if ("profile".equals(name)) return profile();
		 if ("rate".equals(name)) return rate();
		 if ("plannedSchedule".equals(name)) return plannedSchedule();
		return super.getReference(name);
	}
}
