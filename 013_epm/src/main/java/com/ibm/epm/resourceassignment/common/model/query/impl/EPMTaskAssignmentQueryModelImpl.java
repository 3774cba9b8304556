/*
 * Describes the queryable shape of a task assignment item. It has ten scalar fields: remaining
 * work, three BigDecimal percentages, additional effort, contour type and value, self URI, id and
 * an active flag. It also has five references. Three of them (actual, forecast and planned
 * schedule) are separate EPMScheduleQueryModelImpl instances told apart only by field name;
 * profile uses the profile model and allocation a calendar-exception model. Every nested model is
 * built lazily under a lock on this and then cached, and none of them has its single-value-ref
 * flag changed. getReference ties the five reference names to those accessors.
 */
package com.ibm.epm.resourceassignment.common.model.query.impl;

import com.ibm.epm.epmcalendar.common.model.query.impl.EPMCalendarExceptionQueryModelImpl;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMTaskAssignmentQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.BooleanField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
* 
*          EPM Task Assignment
*/
@SuppressWarnings({ "rawtypes" })
public class EPMTaskAssignmentQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMTaskAssignmentQueryModel.ManyEPMTaskAssignmentQueryModel, BaseEPMTaskAssignmentQueryModel.EPMTaskAssignmentQueryModel {
	
	// These three fields share one type, so a query on plannedSchedule and one on actualSchedule
	// differ only by the field name passed to the constructor.
	private EPMScheduleQueryModelImpl 			actualSchedule;
	private EPMScheduleQueryModelImpl 			forecastSchedule;
	private EPMScheduleQueryModelImpl 			plannedSchedule;
	private EPMProfileInstanceQueryModelImpl 	profile;
	private EPMCalendarExceptionQueryModelImpl 	allocation;
    
	// Scalar fields are null until initProperties runs.
	private NumericField	remainingWork;
	private NumericField	percentageComplete;
	private NumericField	percentageProgress;
	private NumericField	percentageDC;
	private NumericField	additionalEffort;
	private StringField		contourType;
	private NumericField	contourValue;
	private StringField		selfURI;
	private NumericField	id;
	private BooleanField	active;
	
    public EPMTaskAssignmentQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("EPMTaskAssignment", "com.ibm.epm.resource.assignment.common");
    }
	
	// Created once under the lock on this and returned on every later call. The name passed here
	// must match the one added to allReferenceNames and tested in getReference.
	public EPMScheduleQueryModelImpl actualSchedule() {
		synchronized (this) {
			if (actualSchedule == null) {
				actualSchedule = new EPMScheduleQueryModelImpl(this._implementation, "actualSchedule");
			}
			return actualSchedule;
		}
	}
	
	public EPMScheduleQueryModelImpl forecastSchedule() {
		synchronized (this) {
			if (forecastSchedule == null) {
				forecastSchedule = new EPMScheduleQueryModelImpl(this._implementation, "forecastSchedule");
			}
			return forecastSchedule;
		}
	}
	
  	// Here plannedSchedule is a schedule model, whereas EPMAssignmentQueryModelImpl uses a
  	// calendar-exception model under the same name.
  	public EPMScheduleQueryModelImpl plannedSchedule() {
  		synchronized (this) {
			if (plannedSchedule == null) {
				plannedSchedule = new EPMScheduleQueryModelImpl(this._implementation, "plannedSchedule");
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
    
	// Built on _implementation like the others, just without the explicit this qualifier, so it
	// extends the same path.
	public EPMCalendarExceptionQueryModelImpl allocation() {
		synchronized (this) {
			if (allocation == null) {
				allocation = new EPMCalendarExceptionQueryModelImpl(_implementation, "allocation");
			}
			return allocation;
		}
	}
    
	public NumericField remainingWork() { return remainingWork; }
	
	public NumericField percentageComplete() { return percentageComplete; }
	
	public NumericField percentageProgress() { return percentageProgress; }
	
	public NumericField percentageDC() { return percentageDC; }
	
	public NumericField additionalEffort() { return additionalEffort; }
	
	public StringField contourType() { return contourType; }
	
	public NumericField contourValue() { return contourValue; }
	
	public StringField selfURI() { return selfURI; }
	
	public NumericField id() { return id; }
	
	public BooleanField active() { return active; }
	
	// Reference names and scalar fields are registered interleaved. First come actualSchedule and
	// forecastSchedule, then the seven work and contour fields, then plannedSchedule and profile,
	// then selfURI, id and active, and allocation last. Each scalar field is built on
	// _implementation, named in allFieldNames and stored in allFields.
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		allReferenceNames.add("actualSchedule");
		
		allReferenceNames.add("forecastSchedule");
		
		remainingWork = new NumericField(_implementation, "remainingWork", Integer.class.getName());
		allFieldNames.add("remainingWork");
		allFields.put("remainingWork", remainingWork);
		
		// The three percentage fields use BigDecimal as value type, while the work, effort,
		// contour and id counts use Integer.
		percentageComplete = new NumericField(_implementation, "percentageComplete", BigDecimal.class.getName());
		allFieldNames.add("percentageComplete");
		allFields.put("percentageComplete", percentageComplete);
		
		percentageProgress = new NumericField(_implementation, "percentageProgress", BigDecimal.class.getName());
		allFieldNames.add("percentageProgress");
		allFields.put("percentageProgress", percentageProgress);
		
		percentageDC = new NumericField(_implementation, "percentageDC", BigDecimal.class.getName());
		allFieldNames.add("percentageDC");
		allFields.put("percentageDC", percentageDC);
		
		additionalEffort = new NumericField(_implementation, "additionalEffort", Integer.class.getName());
		allFieldNames.add("additionalEffort");
		allFields.put("additionalEffort", additionalEffort);
		
		contourType = new StringField(_implementation, "contourType");
		allFieldNames.add("contourType");
		allFields.put("contourType", contourType);
		
		contourValue = new NumericField(_implementation, "contourValue", Integer.class.getName());
		allFieldNames.add("contourValue");
		allFields.put("contourValue", contourValue);
		allReferenceNames.add("plannedSchedule");
		
		allReferenceNames.add("profile");
		
		selfURI = new StringField(_implementation, "selfURI");
		allFieldNames.add("selfURI");
		allFields.put("selfURI", selfURI);
		
		id = new NumericField(_implementation, "id", Integer.class.getName());
		allFieldNames.add("id");
		allFields.put("id", id);
		
		active = new BooleanField(_implementation, "active");
		allFieldNames.add("active");
		allFields.put("active", active);
		allReferenceNames.add("allocation");
		
	}
	
	// Names are checked in turn with equals on the literal, so a null or unknown name matches none
	// of them and goes to super.getReference.
	protected AbstractQueryPathModel getReference(String name) {
		 if ("actualSchedule".equals(name)) return actualSchedule();
		 if ("forecastSchedule".equals(name)) return forecastSchedule();
		 if ("plannedSchedule".equals(name)) return plannedSchedule();
		 if ("profile".equals(name)) return profile();
		 if ("allocation".equals(name)) return allocation();
		return super.getReference(name);
	}
}
