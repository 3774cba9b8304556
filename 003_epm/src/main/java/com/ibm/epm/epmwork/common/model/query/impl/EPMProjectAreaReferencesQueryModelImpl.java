/*
 * Implements the EPMProjectAreaReferences query model with one scalar enum field and three lazily
 * built references. initProperties registers referenceType as a field and the three references by
 * name. getReference maps those names to the lazy accessors, which create each child model once
 * under the instance lock.
 */
package com.ibm.epm.epmwork.common.model.query.impl;

import com.ibm.epm.epmwork.common.model.query.BaseEPMProjectAreaReferencesQueryModel;
import com.ibm.team.process.internal.common.query.impl.ProjectAreaQueryModelImpl;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.internal.querypath.EnumField;
import com.ibm.team.repository.common.internal.querypath.IQueryPath;
import com.ibm.team.repository.common.model.query.impl.AuditableQueryModelImpl;
import com.ibm.team.repository.common.model.query.impl.ItemHandleQueryModelImpl;

import java.util.List;
import java.util.Map;

public class EPMProjectAreaReferencesQueryModelImpl
extends AuditableQueryModelImpl
implements BaseEPMProjectAreaReferencesQueryModel.ManyEPMProjectAreaReferencesQueryModel, BaseEPMProjectAreaReferencesQueryModel.EPMProjectAreaReferencesQueryModel{
    
    private ProjectAreaQueryModelImpl referencedProjectArea;
    private ItemHandleQueryModelImpl referencedItem;
    private EnumField referenceType;
    /**
     * Typed as this same class, so a parent chain is built one level per parent() call, each level
     * cached on the level below.
     */
    private EPMProjectAreaReferencesQueryModelImpl parent;
    
    public EPMProjectAreaReferencesQueryModelImpl( IQueryPath anExtent, String aField)
    {
        super(anExtent, aField);
         // Marks the path as targeting EPMProjectAreaReferences items.
         _implementation.setItemType("EPMProjectAreaReferences", "com.ibm.epm.work.component");
    }
    
    public ProjectAreaQueryModelImpl referencedProjectArea ()
    {
        synchronized (this) {
            if (this.referencedProjectArea == null) {
                this.referencedProjectArea = new ProjectAreaQueryModelImpl(_implementation, "referencedProjectArea");
            }
            return this.referencedProjectArea;
        }
    }
    
    /**
     * Models the target as a generic item handle rather than a specific item type.
     */
    public ItemHandleQueryModelImpl referencedItem ()
    {
        synchronized (this) {
            if (this.referencedItem == null) {
                this.referencedItem = new ItemHandleQueryModelImpl(_implementation, "referencedItem");
            }
            return this.referencedItem;
        }
    }
    
    /**
     * Null until initProperties assigns it, unlike the reference accessors, which create their
     * model on demand.
     */
    public EnumField referenceType(){ return referenceType;}
    
    public EPMProjectAreaReferencesQueryModelImpl parent ()
    {
        synchronized (this) {
            if (this.parent == null) {
                this.parent = new EPMProjectAreaReferencesQueryModelImpl(_implementation, "parent");
            }
            return this.parent;
        }
    }
    
    /**
     * Registration order here sets the order of names in the lists passed in; the superclass adds
     * its entries first.
     */
    protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
        super.initProperties(allFieldNames, allReferenceNames, allFields);
        allReferenceNames.add("referencedProjectArea");
        allReferenceNames.add("referencedItem");
        referenceType = new EnumField(_implementation, "referenceType");
        allFieldNames.add("referenceType");
        allFields.put("referenceType", referenceType);
        allReferenceNames.add("parent");
    }
    
    /**
     * Names other than the three handled here, such as inherited references, go to the superclass.
     */
    protected AbstractQueryPathModel getReference(String name) {
        if ("referencedProjectArea".equals(name)) {
            return referencedProjectArea();
        }
        if ("referencedItem".equals(name)) {
            return referencedItem();
        }
        if ("parent".equals(name)) {
            return parent();
        }
        return super.getReference(name);
    }
    
}
