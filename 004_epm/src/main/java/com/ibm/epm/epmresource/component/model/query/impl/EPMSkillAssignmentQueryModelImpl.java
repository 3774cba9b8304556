/*
 * Builds the query-path model for EPMSkillAssignment items, which EPMProfileQueryModelImpl reaches
 * through its skillassignment collection. It exposes selfURI and the integer id as fields, and
 * skill and proficiency as single-valued references. initProperties registers the reference names
 * before the fields, while the reference models are created lazily by their synchronized
 * accessors. getReference routes a reference name to the matching accessor, so both routes end at
 * the same cached instance.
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
 * Base concrete implementation class for EPMSkillAssignment model.
 * </p>
 *
 */
@SuppressWarnings("unchecked")
public class EPMSkillAssignmentQueryModelImpl extends AuditableQueryModelImpl implements com.ibm.epm.epmresource.component.model.query.BaseEPMSkillAssignmentQueryModel.ManyEPMSkillAssignmentQueryModel, com.ibm.epm.epmresource.component.model.query.BaseEPMSkillAssignmentQueryModel.EPMSkillAssignmentQueryModel
{
   /**
    * Lazily created by skill() and null until then.
    */
   private EPMSkillQueryModelImpl skill;
   private EPMProficiencyLevelQueryModelImpl proficiency;
   private StringField selfURI;
   private NumericField id;

   public EPMSkillAssignmentQueryModelImpl(IQueryPath anExtent, String aField)
   {
      super(anExtent,aField);
   _implementation.setItemType("EPMSkillAssignment", "com.ibm.epm.resource.component");
   }

   /**
    * Get the skill reference
    */
   public EPMSkillQueryModelImpl skill()
   {
      // Locking on this keeps one shared skill model when callers race on first access.
      synchronized(this)
      {
         if(this.skill==null)
         {
            // The child takes this model's _implementation as its extent and "skill" as its field
            // name, the same key that getReference matches.
            this.skill = new EPMSkillQueryModelImpl(_implementation, "skill");
         }
         return this.skill;
      }
   }
   
   /**
    * Get the proficiency reference
    */
   public EPMProficiencyLevelQueryModelImpl proficiency()
   {
      synchronized(this)
      {
         if(this.proficiency==null)
         {
            // This assignment model builds and keeps its own proficiency child, separate from the
            // one held by EPMCompetencyAssignmentQueryModelImpl.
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
    * Registers the fields and references of this model.
    */
   @Override
   protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields)
   {
      super.initProperties(allFieldNames,allReferenceNames,allFields);
      // Only the reference names are recorded; no reference model is created at this point.
      allReferenceNames.add("skill");
      allReferenceNames.add("proficiency");
      this.selfURI = new StringField(_implementation, "selfURI");
      allFieldNames.add("selfURI");
      allFields.put("selfURI",this.selfURI);
      // The class name of Integer is passed as the value type of the id field.
      this.id = new NumericField(_implementation, "id",Integer.class.getName());
      allFieldNames.add("id");
      allFields.put("id",this.id);
   }

   /**
    * Resolves a reference query model by name.
    */
   @Override
   protected AbstractQueryPathModel getReference(String name)
   {
      // The literal is the receiver of equals, so a null name skips both branches and goes to the
      // superclass.
      if("skill".equals(name))
      {
         return this.skill();
      }
      if("proficiency".equals(name))
      {
         return this.proficiency();
      }
      return super.getReference(name);
   }

}
