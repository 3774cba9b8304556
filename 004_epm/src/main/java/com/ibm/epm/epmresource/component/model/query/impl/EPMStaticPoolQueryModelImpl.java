/*
 * Builds the query-path model for EPMStaticPool items. It offers six string fields (name,
 * description, selfURI, parent, statusUpdate, reference) and one integer field, id.
 * initProperties, invoked through the superclass, creates each field on this model's
 * _implementation and records it by the same key in both the name list and the name-to-field map;
 * the accessors return those objects. Although parent and reference sound like links, both are
 * registered as plain fields, and the model declares no references and does not override
 * getReference.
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
 * Base concrete implementation class for EPMStaticPool model.
 * </p>
 *
 */
@SuppressWarnings("unchecked")
public class EPMStaticPoolQueryModelImpl extends AuditableQueryModelImpl implements com.ibm.epm.epmresource.component.model.query.BaseEPMStaticPoolQueryModel.ManyEPMStaticPoolQueryModel, com.ibm.epm.epmresource.component.model.query.BaseEPMStaticPoolQueryModel.EPMStaticPoolQueryModel
{
   /**
    * All seven fields are null until initProperties assigns them.
    */
   private StringField name;
   private StringField description;
   private StringField selfURI;
   /**
    * A plain StringField rather than a reference model, so a query can compare it as a string but
    * cannot follow it into another item's fields.
    */
   private StringField parent;
   private StringField statusUpdate;
   /**
    * Also a StringField, despite its name; it is added to allFieldNames, not to allReferenceNames.
    */
   private StringField reference;
   private NumericField id;

   public EPMStaticPoolQueryModelImpl(IQueryPath anExtent, String aField)
   {
      super(anExtent,aField);
   // Tags the path with the EPMStaticPool item type and its namespace.
   _implementation.setItemType("EPMStaticPool", "com.ibm.epm.resource.component");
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
    * Get the parent field
    */
   public StringField parent()
   {
      return this.parent;
   }
   
   /**
    * Get the statusUpdate field
    */
   public StringField statusUpdate()
   {
      return this.statusUpdate;
   }
   
   /**
    * Get the reference field
    */
   public StringField reference()
   {
      return this.reference;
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
      // Inherited properties are registered before the seven fields below.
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
      this.parent = new StringField(_implementation, "parent");
      allFieldNames.add("parent");
      allFields.put("parent",this.parent);
      // statusUpdate is registered as a string field like the others, under the same key in the
      // list and the map.
      this.statusUpdate = new StringField(_implementation, "statusUpdate");
      allFieldNames.add("statusUpdate");
      allFields.put("statusUpdate",this.statusUpdate);
      this.reference = new StringField(_implementation, "reference");
      allFieldNames.add("reference");
      allFields.put("reference",this.reference);
      // id is the only numeric field here, with Integer's class name as its value type.
      this.id = new NumericField(_implementation, "id",Integer.class.getName());
      allFieldNames.add("id");
      allFields.put("id",this.id);
   }

}
