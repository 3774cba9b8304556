package com.ibm.epm.component.core.model.query;

/**
 * A Query Model for EPMIDGenerator.<br> Use {@link com.ibm.epm.component.core.model.query.BaseEPMIDGeneratorQueryModel.EPMIDGeneratorQueryModel#ROOT}
 * as the starting point of a query.
 */
public  interface BaseEPMIDGeneratorQueryModel extends com.ibm.team.repository.common.model.query.BaseSimpleItemQueryModel {

      /** Access query model interface for EPMIDGenerator
       */
    public interface EPMIDGeneratorQueryModel extends BaseEPMIDGeneratorQueryModel, com.ibm.team.repository.common.query.ast.ISingleItemQueryModel {

        /**
         * Built with no extent and no field, so this instance is the top of a query path; queries
         * on EPMIDGenerator start here.
         */
        EPMIDGeneratorQueryModel ROOT = new com.ibm.epm.component.core.model.query.impl.EPMIDGeneratorQueryModelImpl(null, null);

    }

    /** Access query model interface for EPMIDGenerator
     */
      public interface ManyEPMIDGeneratorQueryModel extends BaseEPMIDGeneratorQueryModel, com.ibm.team.repository.common.query.ast.IManyItemQueryModel {


    }

     /** Access immutable attribute with name id
       */
     com.ibm.team.repository.common.query.ast.INumericField id();

}
