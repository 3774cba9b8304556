/*
 * Builds the query-path model for EPMProfile items. It has five scalar fields (name, description
 * and selfURI as strings, id and experienceInYears as integers) and two collection references,
 * skillassignment and competencyassignment. initProperties, invoked through the superclass,
 * creates and registers the fields but only names the references. Each reference model is created
 * on first use by its accessor, which getReference also calls when a query path names that
 * reference. Both child models are flagged as multi-valued, unlike the proficiency, skill and
 * competency references inside the assignment models.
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
 * Base concrete implementation class for EPMProfile model.
 * </p>
 *
 */
@SuppressWarnings("unchecked")
public class EPMProfileQueryModelImpl extends AuditableQueryModelImpl implements com.ibm.epm.epmresource.component.model.query.BaseEPMProfileQueryModel.ManyEPMProfileQueryModel, com.ibm.epm.epmresource.component.model.query.BaseEPMProfileQueryModel.EPMProfileQueryModel
{
   /**
    * The scalar fields stay null until initProperties assigns them.
    */
   private StringField selfURI;
   private NumericField id;
   private NumericField experienceInYears;
   private StringField description;
   private StringField name;
   /**
    * Built lazily by skillassignment() and null until the first call.
    */
   private EPMSkillAssignmentQueryModelImpl skillassignment;
   private EPMCompetencyAssignmentQueryModelImpl competencyassignment;

   public EPMProfileQueryModelImpl(IQueryPath anExtent, String aField)
   {
      super(anExtent,aField);
   // Tags the path with the EPMProfile item type and its namespace.
   _implementation.setItemType("EPMProfile", "com.ibm.epm.resource.component");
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
    * Get the experienceInYears field
    */
   public NumericField experienceInYears()
   {
      return this.experienceInYears;
   }
   
   /**
    * Get the description field
    */
   public StringField description()
   {
      return this.description;
   }
   
   /**
    * Get the name field
    */
   public StringField name()
   {
      return this.name;
   }
   
   /**
    * Get the skillassignment collection reference query 
    */
   public EPMSkillAssignmentQueryModelImpl skillassignment()
   {
      // Holding the lock across the null check, construction and flagging keeps concurrent callers
      // from seeing or creating a second child model.
      synchronized(this)
      {
         if(this.skillassignment==null)
         {
            this.skillassignment = new EPMSkillAssignmentQueryModelImpl(_implementation, "skillassignment");
            // Marks this reference as multi-valued, so the path treats it as a collection of skill
            // assignments; the flag is set once, right after creation.
            getImplementation(this.skillassignment).setSingleValueRef(false);
         }
         return this.skillassignment;
      }
   }
   
   /**
    * Get the competencyassignment collection reference query 
    */
   public EPMCompetencyAssignmentQueryModelImpl competencyassignment()
   {
      synchronized(this)
      {
         if(this.competencyassignment==null)
         {
            this.competencyassignment = new EPMCompetencyAssignmentQueryModelImpl(_implementation, "competencyassignment");
            // Same multi-valued flag as for skillassignment, applied once when the child model is
            // created.
            getImplementation(this.competencyassignment).setSingleValueRef(false);
         }
         return this.competencyassignment;
      }
   }
   
   /**
    * Registers the fields and references of this model.
    */
   @Override
   protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields)
   {
      super.initProperties(allFieldNames,allReferenceNames,allFields);
      this.name = new StringField(_implementation, "name");
      allFieldNames.add("name");
      allFields.put("name",this.name);
      this.description = new StringField(_implementation, "description");
      allFieldNames.add("description");
      allFields.put("description",this.description);
      // experienceInYears is numeric with Integer as its value type, the same as id.
      this.experienceInYears = new NumericField(_implementation, "experienceInYears",Integer.class.getName());
      allFieldNames.add("experienceInYears");
      allFields.put("experienceInYears",this.experienceInYears);
      this.selfURI = new StringField(_implementation, "selfURI");
      allFieldNames.add("selfURI");
      allFields.put("selfURI",this.selfURI);
      this.id = new NumericField(_implementation, "id",Integer.class.getName());
      allFieldNames.add("id");
      allFields.put("id",this.id);
      // References are registered after all fields, and only by name; their models are built by
      // the accessors.
      allReferenceNames.add("skillassignment");
      allReferenceNames.add("competencyassignment");
   }

   /**
    * Resolves a reference query model by name.
    */
   @Override
   protected AbstractQueryPathModel getReference(String name)
   {
      // These strings must match the ones passed to the child constructors and added to
      // allReferenceNames, or the lookup falls through to the superclass.
      if("skillassignment".equals(name))
      {
         return this.skillassignment();
      }
      if("competencyassignment".equals(name))
      {
         return this.competencyassignment();
      }
      // Any other name, including null, is handled by the superclass.
      return super.getReference(name);
   }

}
