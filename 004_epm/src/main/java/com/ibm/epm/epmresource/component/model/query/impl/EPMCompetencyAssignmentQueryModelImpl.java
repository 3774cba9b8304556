/*
 * Builds the query-path model for EPMCompetencyAssignment items. A query can use it to reach the
 * selfURI and id fields and to follow the proficiency and competency references. initProperties is
 * invoked through the superclass; it creates the two field objects and registers them by name, but
 * for the references it records only their names. Each reference model is built lazily on first
 * use, either by its accessor or by getReference when a query path names it. Every child model
 * shares this model's _implementation as its extent.
 */
package com.ibm.epm.epmresource.component.model.query.impl;

import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.internal.querypath.NumericField;
import com.ibm.team.repository.common.internal.querypath.StringField;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Base concrete implementation class for EPMCompetencyAssignment model.
 * </p>
 *
 */
@SuppressWarnings("unchecked")
public class EPMCompetencyAssignmentQueryModelImpl extends AuditableQueryModelImpl implements com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyAssignmentQueryModel.ManyEPMCompetencyAssignmentQueryModel, com.ibm.epm.epmresource.component.model.query.BaseEPMCompetencyAssignmentQueryModel.EPMCompetencyAssignmentQueryModel
{
   /**
    * Stays null until the first call to proficiency() creates it.
    */
   private EPMProficiencyLevelQueryModelImpl proficiency;
   /**
    * Assigned in initProperties, so selfURI() returns null if called before that method has run.
    */
   private StringField selfURI;
   private NumericField id;
   private EPMCompetencyQueryModelImpl competency;

   public EPMCompetencyAssignmentQueryModelImpl(IQueryPath anExtent, String aField)
   {
      super(anExtent,aField);
   // Tags this path with the item type name and namespace string it queries.
   _implementation.setItemType("EPMCompetencyAssignment", "com.ibm.epm.resource.component");
   }

   /**
    * Get the proficiency reference
    */
   public EPMProficiencyLevelQueryModelImpl proficiency()
   {
      // The null check and the assignment happen under one lock, so concurrent first callers get
      // the same child model instead of each building its own.
      synchronized(this)
      {
         if(this.proficiency==null)
         {
            // The field name passed here must be the same "proficiency" string registered in
            // initProperties and matched in getReference.
            this.proficiency = new EPMProficiencyLevelQueryModelImpl(_implementation, "proficiency");
         }
         return this.proficiency;
      }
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
    * Get the competency reference
    */
   public EPMCompetencyQueryModelImpl competency()
   {
      synchronized(this)
      {
         if(this.competency==null)
         {
            this.competency = new EPMCompetencyQueryModelImpl(_implementation, "competency");
         }
         return this.competency;
      }
   }
   
   /**
    * Registers the fields and references of this model.
    */
   @Override
   protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields)
   {
      super.initProperties(allFieldNames,allReferenceNames,allFields);
      // Only the name is registered here; the reference model itself is built lazily by
      // proficiency().
      allReferenceNames.add("proficiency");
      this.selfURI = new StringField(_implementation, "selfURI");
      allFieldNames.add("selfURI");
      allFields.put("selfURI",this.selfURI);
      // The class name of Integer is passed as the value type of this numeric field.
      this.id = new NumericField(_implementation, "id",Integer.class.getName());
      allFieldNames.add("id");
      allFields.put("id",this.id);
      allReferenceNames.add("competency");
   }

   /**
    * Resolves a reference query model by name.
    */
   @Override
   protected AbstractQueryPathModel getReference(String name)
   {
      // Calling equals on the literal means a null name falls through to the superclass instead of
      // throwing.
      if("proficiency".equals(name))
      {
         return this.proficiency();
      }
      if("competency".equals(name))
      {
         return this.competency();
      }
      // Any name other than the two references above is resolved by the superclass.
      return super.getReference(name);
   }

}
