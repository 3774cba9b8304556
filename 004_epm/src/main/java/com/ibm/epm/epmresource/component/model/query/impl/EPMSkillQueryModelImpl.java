/*
 * Builds the query-path model for EPMSkill items, the target of the skill reference in
 * EPMSkillAssignmentQueryModelImpl. It exposes name, description and selfURI as string fields and
 * id as an integer field. initProperties, invoked through the superclass, creates each field on
 * this model's _implementation and records it under one key in both the name list and the field
 * map. The accessors return those stored objects, and no references are declared.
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
 * Base concrete implementation class for EPMSkill model.
 * </p>
 *
 */
@SuppressWarnings("unchecked")
public class EPMSkillQueryModelImpl extends AuditableQueryModelImpl implements com.ibm.epm.epmresource.component.model.query.BaseEPMSkillQueryModel.ManyEPMSkillQueryModel, com.ibm.epm.epmresource.component.model.query.BaseEPMSkillQueryModel.EPMSkillQueryModel
{
   /**
    * Null until initProperties assigns it.
    */
   private StringField name;
   private NumericField id;
   private StringField description;
   private StringField selfURI;

   public EPMSkillQueryModelImpl(IQueryPath anExtent, String aField)
   {
      super(anExtent,aField);
   // Binds the path to the EPMSkill item type within its namespace.
   _implementation.setItemType("EPMSkill", "com.ibm.epm.resource.component");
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
      // The superclass registers its properties first; the four fields follow, each added to the
      // list and the map under the same key.
      super.initProperties(allFieldNames,allReferenceNames,allFields);
      this.name = new StringField(_implementation, "name");
      allFieldNames.add("name");
      allFields.put("name",this.name);
      // Integer's class name is passed as the value type of the numeric id field.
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
