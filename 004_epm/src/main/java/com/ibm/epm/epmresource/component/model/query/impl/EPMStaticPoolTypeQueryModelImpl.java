/*
 * Builds the query-path model for EPMStaticPoolType items. It exposes the string fields name,
 * description and selfURI and the integer field id for building queries. initProperties, invoked
 * through the superclass, creates each field on this model's _implementation and adds it under one
 * key to both the caller's name list and field map. The accessors simply return those stored
 * objects. No references are declared, so reference lookups are left to the superclass.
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
 * Base concrete implementation class for EPMStaticPoolType model.
 * </p>
 *
 */
@SuppressWarnings("unchecked")
public class EPMStaticPoolTypeQueryModelImpl extends AuditableQueryModelImpl implements com.ibm.epm.epmresource.component.model.query.BaseEPMStaticPoolTypeQueryModel.ManyEPMStaticPoolTypeQueryModel, com.ibm.epm.epmresource.component.model.query.BaseEPMStaticPoolTypeQueryModel.EPMStaticPoolTypeQueryModel
{
   /**
    * Null until initProperties assigns it; name() returns whatever is stored here.
    */
   private StringField name;
   private StringField description;
   private StringField selfURI;
   private NumericField id;

   public EPMStaticPoolTypeQueryModelImpl(IQueryPath anExtent, String aField)
   {
      super(anExtent,aField);
   // Sets the item type name and namespace that this path resolves to.
   _implementation.setItemType("EPMStaticPoolType", "com.ibm.epm.resource.component");
   }

   /**
    * Get the name field
    */
   public StringField name()
   {
      return this.name;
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
    * Get the id field
    */
   public NumericField id()
   {
      return this.id;
   }
   
   /**
    * Registers the fields of this model.
    */
   @Override
   protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields)
   {
      // Calls the superclass first so inherited properties are registered before these four
      // fields.
      super.initProperties(allFieldNames,allReferenceNames,allFields);
      this.name = new StringField(_implementation, "name");
      allFieldNames.add("name");
      allFields.put("name",this.name);
      this.description = new StringField(_implementation, "description");
      allFieldNames.add("description");
      allFields.put("description",this.description);
      this.selfURI = new StringField(_implementation, "selfURI");
      allFieldNames.add("selfURI");
      allFields.put("selfURI",this.selfURI);
      // The class name of Integer is passed as the value type of this numeric id field.
      this.id = new NumericField(_implementation, "id",Integer.class.getName());
      allFieldNames.add("id");
      allFields.put("id",this.id);
   }

}
