package com.ibm.epm.component.core.model.initializer;

import com.ibm.epm.component.core.model.CorePackage;
import com.ibm.epm.component.core.model.EPMIDGenerator;
import com.ibm.team.repository.common.IContext;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.service.AbstractRepositoryComponentInitializer;
import com.ibm.team.repository.service.IRepositoryInitializerContext;

/**
 * Creates the initial EPMIDGenerator item in a new repository.
 */
public class EPMIDGeneratorInitializer extends AbstractRepositoryComponentInitializer {

    public EPMIDGeneratorInitializer() {
        super();
    }

    @Override
    public void initializeNewRepository(IRepositoryInitializerContext initializerContext) throws TeamRepositoryException {
        // The namespace must match the one the query model sets for EPMIDGenerator, so both refer
        // to the same item type.
        IItemType type = IItemType.IRegistry.INSTANCE.getItemType(
                CorePackage.eINSTANCE.getEPMIDGenerator().getName(),
                "com.ibm.epm.component");
        // The cast holds because the type was looked up by the EPMIDGenerator class name.
        EPMIDGenerator entity = (EPMIDGenerator) type.createItem();

        entity.setId(0);

        // The generator is not bound to any project area, so it lives in the public context.
        entity.setContextId(IContext.PUBLIC);

        initializerContext.addNewSimpleItem(entity, entity.getItemId());
    }

}
