/*
 * Builds the query-path model for EPMCompetency items, which the competency reference of
 * EPMCompetencyAssignmentQueryModelImpl points to. It exposes name, description, selfURI and the
 * integer id for use in queries. initProperties, invoked through the superclass, creates each
 * field on this model's _implementation and stores it under the same key in both the name list and
 * the name-to-field map; the accessors only return those objects. No references are declared, so
 * getReference is not overridden.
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
 * Base concrete implementation class for EPMCompetency model.
 * </p>
 *
 */
@SuppressWarnings("unchecked")
public class EPMCompetencyQueryModelImpl extends AuditableQueryModelImpl implements com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyQueryModel.ManyEPMCompetencyQueryModel, com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyQueryModel.EPMCompetencyQueryModel
{
   /**
    * Like the other fields, this is null until initProperties assigns it.
    */
   private StringField name;
   private NumericField id;
   private StringField description;
   private StringField selfURI;

   public EPMCompetencyQueryModelImpl(IQueryPath anExtent, String aField)
   {
      super(anExtent,aField);
   // Tags the path with the item type name and namespace it queries.
   _implementation.setItemType("EPMCompetency", "com.ibm.epm.resource.component");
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
      // Inherited properties are registered first, then the four fields below, each under one key
      // in both the list and the map.
      super.initProperties(allFieldNames,allReferenceNames,allFields);
      this.name = new StringField(_implementation, "name");
      allFieldNames.add("name");
      allFields.put("name",this.name);
      // The class name of Integer is passed as the value type of the id field.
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
