/*
 * Query model for EPMIDGenerator items: the constructor binds the query path to that item type,
 * and initProperties registers a numeric "id" field that id() then returns, so id() yields null
 * until initProperties has run.
 */
package com.ibm.epm.component.core.model.query.impl;

import java.util.List;
import java.util.Map;

public class EPMIDGeneratorQueryModelImpl extends  com.ibm.team.repository.common.model.query.impl.SimpleItemQueryModelImpl implements  com.ibm.epm.component.core.model.query.BaseEPMIDGeneratorQueryModel.ManyEPMIDGeneratorQueryModel,  com.ibm.epm.component.core.model.query.BaseEPMIDGeneratorQueryModel.EPMIDGeneratorQueryModel {

    /** Access field for EPMIDGenerator.id
    */
    private com.ibm.team.repository.common.internal.querypath.NumericField id;

  public EPMIDGeneratorQueryModelImpl(com.ibm.team.repository.common.internal.querypath.IQueryPath anExtent,  String aField) {
      super(anExtent, aField);

      // Uses the same type name and namespace that the repository initializer uses to look up and
      // create the generator item.
      _implementation.setItemType("EPMIDGenerator","com.ibm.epm.component");
  }

  /** Access immutable attribute with name id
  */
  public com.ibm.team.repository.common.internal.querypath.NumericField id() {return id; }

 protected void initProperties(List allFieldNames, List allReferenceNames, Map allFields) {
    super.initProperties(allFieldNames, allReferenceNames, allFields);

    // The field is typed as Integer, and the same "id" key goes into both the name list and the
    // field map.
    id = new com.ibm.team.repository.common.internal.querypath.NumericField(_implementation,"id",Integer.class.getName());
    allFieldNames.add("id");
    allFields.put("id",id);
  }
}
