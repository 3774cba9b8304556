/*
 * Describes the queryable shape of a profile item: a name, a description and an integer
 * experienceInYears field registered in initProperties. It also has two references,
 * skillassignment and competencyassignment, whose nested models come from another package. Both
 * nested models are created lazily under a lock on this, on this model's _implementation, and both
 * have their single-value-ref flag set to false. getReference routes the two reference names to
 * those accessors and every other name to the superclass.
 */
package com.ibm.epm.resourceassignment.common.model.query.impl;

import com.ibm.epm.epmresource.component.model.query.impl.EPMCompetencyAssignmentQueryModelImpl;
import com.ibm.epm.epmresource.component.model.query.impl.EPMSkillAssignmentQueryModelImpl;
import com.ibm.epm.resourceassignment.common.model.query.BaseEPMProfileInstanceQueryModel;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
* 
*          EPM Profile
*/
@SuppressWarnings({ "rawtypes" })
public class EPMProfileInstanceQueryModelImpl extends AuditableQueryModelImpl implements BaseEPMProfileInstanceQueryModel.ManyEPMProfileInstanceQueryModel, BaseEPMProfileInstanceQueryModel.EPMProfileInstanceQueryModel {
	
	// These three fields are null until initProperties assigns them.
	private NumericField		experienceInYears;
	private StringField			description;
	private StringField			name;
	private EPMSkillAssignmentQueryModelImpl skillassignment;
	private EPMCompetencyAssignmentQueryModelImpl competencyassignment;
	
    public EPMProfileInstanceQueryModelImpl(IQueryPath anExtent, String aField) {
		super(anExtent, aField);
		_implementation.setItemType("EPMProfileInstance", "com.ibm.epm.resource.assignment.common");
    }
	
	public NumericField experienceInYears() { return experienceInYears; }
	
	public StringField description() { return description; }
	
	public StringField name() { return name; }
	
	// The first call builds the nested model and sets its single-value-ref flag to false. Because
	// of the lock on this, concurrent first calls still leave exactly one instance.
	public EPMSkillAssignmentQueryModelImpl skillassignment() {
		synchronized (this) {
			if (skillassignment == null) {
				skillassignment = new EPMSkillAssignmentQueryModelImpl(this._implementation, "skillassignment");
				getImplementation(skillassignment).setSingleValueRef(false);
			}
			return skillassignment;
		}
	}
	
	public EPMCompetencyAssignmentQueryModelImpl competencyassignment() {
		synchronized (this) {
			if (competencyassignment == null) {
				competencyassignment = new EPMCompetencyAssignmentQueryModelImpl(this._implementation, "competencyassignment");
				getImplementation(competencyassignment).setSingleValueRef(false);
			}
			return competencyassignment;
		}
	}
	
	// Field names go into allFieldNames in the order name, description, experienceInYears. The two
	// reference names are appended to allReferenceNames after them.
	protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
		super.initProperties(allFieldNames, allReferenceNames, allFields);
		
		name = new StringField(_implementation, "name");
		allFieldNames.add("name");
		allFields.put("name", name);
		
		description = new StringField(_implementation, "description");
		allFieldNames.add("description");
		allFields.put("description", description);
		
		experienceInYears = new NumericField(_implementation, "experienceInYears", Integer.class.getName());
		allFieldNames.add("experienceInYears");
		allFields.put("experienceInYears", experienceInYears);
		allReferenceNames.add("skillassignment");
		allReferenceNames.add("competencyassignment");
	}
	
	// These strings must equal the ones added to allReferenceNames, since a misspelled name falls
	// to super.getReference instead of reaching the nested model.
	protected AbstractQueryPathModel getReference(String name) {
		 if ("skillassignment".equals(name)) return skillassignment();
		 if ("competencyassignment".equals(name)) return competencyassignment();
		return super.getReference(name);
	}
}
