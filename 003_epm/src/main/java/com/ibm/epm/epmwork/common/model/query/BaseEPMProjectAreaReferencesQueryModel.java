/*
 * Declares the query model for EPMProjectAreaReferences items, shaped like the program model: base
 * accessors, a single-item form with a ROOT entry point and a many-item form, all implemented by
 * EPMProjectAreaReferencesQueryModelImpl.
 */
package com.ibm.epm.epmwork.common.model.query;

import com.ibm.epm.epmwork.common.model.query.impl.EPMProjectAreaReferencesQueryModelImpl;
import com.ibm.team.process.internal.common.query.BaseProjectAreaQueryModel;
import com.ibm.team.repository.common.model.query.BaseAuditableQueryModel;
import com.ibm.team.repository.common.model.query.BaseItemHandleQueryModel;
import com.ibm.team.repository.common.query.ast.IEnumField;
import com.ibm.team.repository.common.query.ast.IManyItemQueryModel;
import com.ibm.team.repository.common.query.ast.ISingleItemQueryModel;

public interface BaseEPMProjectAreaReferencesQueryModel extends BaseAuditableQueryModel {
    public interface EPMProjectAreaReferencesQueryModel extends BaseEPMProjectAreaReferencesQueryModel, ISingleItemQueryModel {
        public static final EPMProjectAreaReferencesQueryModel ROOT = new EPMProjectAreaReferencesQueryModelImpl(null, null);
    }
    
    public interface ManyEPMProjectAreaReferencesQueryModel extends BaseEPMProjectAreaReferencesQueryModel, IManyItemQueryModel {
    }
    
     /**
      * referencedProjectArea and referencedItem lead into models of other item types, while
      * referenceType is a plain enum field compared in place.
      */
     BaseProjectAreaQueryModel.ProjectAreaQueryModel referencedProjectArea();
     BaseItemHandleQueryModel.ItemHandleQueryModel referencedItem();
     IEnumField referenceType();
     /**
      * parent returns the same single-item type, so a path can climb any number of levels by
      * chaining parent() calls.
      */
     EPMProjectAreaReferencesQueryModel parent();
}
