/*
 * Models one auditable link from a project area to another repository item. The link is tagged
 * with a ProjectAreaReferenceType kind and can point at a parent link of the same handle type.
 * Every property uses the get, set, unset and isSet quartet, so an absent parent shows as
 * isSetParent being false.
 */
package com.ibm.epm.epmwork.common.model;

import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.model.Auditable;

public interface EPMProjectAreaReferences extends Auditable, EPMProjectAreaReferencesHandle {

  public IProjectAreaHandle getReferencedProjectArea();

  public void setReferencedProjectArea(IProjectAreaHandle value);

  public void unsetReferencedProjectArea();

  public boolean isSetReferencedProjectArea();

  public IItemHandle getReferencedItem();

  public void setReferencedItem(IItemHandle value);

  public void unsetReferencedItem();

  public boolean isSetReferencedItem();

  public ProjectAreaReferenceType getReferenceType();

  public void setReferenceType(ProjectAreaReferenceType value);

  public void unsetReferenceType();

  public boolean isSetReferenceType();

  public EPMProjectAreaReferencesHandle getParent();

  public void setParent(EPMProjectAreaReferencesHandle value);

  public void unsetParent();

  public boolean isSetParent();

}
