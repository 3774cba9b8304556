/*
 * Builds the query-path model for EPMProficiencyLevel items. Both EPMSkillAssignmentQueryModelImpl
 * and EPMCompetencyAssignmentQueryModelImpl reach these items through their own proficiency
 * reference. It offers the string fields name, description and selfURI and the integer field id.
 * initProperties creates each field on this model's _implementation and records it by name in the
 * caller's list and map, and the accessors return those stored objects. The model has no
 * references of its own.
 */
package com.ibm.epm.epmresource.component.model.query.impl;

import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Base concrete implementation class for EPMProficiencyLevel model.
 * </p>
 *
 */
@SuppressWarnings("unchecked")
public class EPMProficiencyLevelQueryModelImpl extends AuditableQueryModelImpl implements com.ibm.epm.epmresource.component.model.query.BaseEPMProficiencyLevelQueryModel.ManyEPMProficiencyLevelQueryModel, com.ibm.epm.epmresource.component.model.query.BaseEPMProficiencyLevelQueryModel.EPMProficiencyLevelQueryModel
{
   /**
    * Null until initProperties runs; name() returns whatever is stored here.
    */
   private StringField name;
   private NumericField id;
   private StringField description;
   private StringField selfURI;

   public EPMProficiencyLevelQueryModelImpl(IQueryPath anExtent, String aField)
   {
      super(anExtent,aField);
   // Sets the item type name and namespace that this path is bound to.
   _implementation.setItemType("EPMProficiencyLevel", "com.ibm.epm.resource.component");
   }

   /**
    * Get the name field
    */
   public StringField name()
   {
      return this.name;
   }
   
   /**
    * Get the id field
    */
   public NumericField id()
   {
      return this.id;
   }
   
   /**
    * Get the description field
    */
   public StringField description()
   {
      return this.description;
   }
   
   /**
    * Get the selfURI field
    */
   public StringField selfURI()
   {
      return this.selfURI;
   }
   
   /**
    * Registers the fields of this model.
    */
   @Override
   protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields)
   {
      // Calls the superclass first so inherited properties are registered before the four below.
      super.initProperties(allFieldNames,allReferenceNames,allFields);
      this.name = new StringField(_implementation, "name");
      allFieldNames.add("name");
      allFields.put("name",this.name);
      // The numeric id field carries the class name of Integer as its value type.
      this.id = new NumericField(_implementation, "id",Integer.class.getName());
      allFieldNames.add("id");
      allFields.put("id",this.id);
      this.description = new StringField(_implementation, "description");
      allFieldNames.add("description");
      allFields.put("description",this.description);
      this.selfURI = new StringField(_implementation, "selfURI");
      allFieldNames.add("selfURI");
      allFields.put("selfURI",this.selfURI);
   }

}
