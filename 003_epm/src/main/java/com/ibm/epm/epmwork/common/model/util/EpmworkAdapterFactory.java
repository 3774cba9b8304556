/*
 * Supplies EMF adapters for the Epmwork model by routing each target object through a type switch
 * to a per-type create method. isFactoryForType decides which objects belong to this model, and
 * createAdapter runs the switch. Each create method returns null here, so the factory produces no
 * adapter until a subclass overrides the method for the type it cares about. The switch covers the
 * two model types and their handles plus the inherited item, managed item and auditable types,
 * with defaultCase for any other EObject.
 */
package com.ibm.epm.epmwork.common.model.util;

import com.ibm.epm.epmwork.common.model.EPMProgram;
import com.ibm.epm.epmwork.common.model.EPMProgramHandle;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferences;
import com.ibm.epm.epmwork.common.model.EPMProjectAreaReferencesHandle;
import com.ibm.epm.epmwork.common.model.EpmworkPackage;
import com.ibm.team.repository.common.IAuditable;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IManagedItem;
import com.ibm.team.repository.common.IManagedItemHandle;
import com.ibm.team.repository.common.model.Auditable;
import com.ibm.team.repository.common.model.AuditableHandle;
import com.ibm.team.repository.common.model.Item;
import com.ibm.team.repository.common.model.ItemHandle;
import com.ibm.team.repository.common.model.ManagedItem;
import com.ibm.team.repository.common.model.ManagedItemHandle;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class EpmworkAdapterFactory extends AdapterFactoryImpl {
    
    /**
     * Static and shared by all instances; the first constructor call fills it from
     * EpmworkPackage.eINSTANCE, and later calls find it set and leave it.
     */
    protected static EpmworkPackage modelPackage;
    
    public EpmworkAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = EpmworkPackage.eINSTANCE;
        }
    }
    
    /**
     * Returns true for the package object itself or for an EObject whose class belongs to this
     * package, and false for anything else; an object that isn't an EObject takes the last return.
     */
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject)object).eClass().getEPackage() == modelPackage) {
                return true;
            }
            return false;
        }
        return false;
    }
    
    /**
     * Each case ignores its argument and delegates to the matching create method, so overriding
     * that method is how a subclass supplies an adapter for that type.
     */
    protected EpmworkSwitch modelSwitch =
        new EpmworkSwitch() {
            public Object caseEPMProgram(EPMProgram object) {
                return createEPMProgramAdapter();
            }
            public Object caseEPMProgramHandle(EPMProgramHandle object) {
                return createEPMProgramHandleAdapter();
            }
            public Object caseEPMProjectAreaReferences(EPMProjectAreaReferences object) {
                return createEPMProjectAreaReferencesAdapter();
            }
            public Object caseEPMProjectAreaReferencesHandle(EPMProjectAreaReferencesHandle object) {
                return createEPMProjectAreaReferencesHandleAdapter();
            }
            // Facade cases take the I-prefixed interfaces and the others take the model classes;
            // both kinds appear for item, managed item and auditable.
            public Object caseItemHandleFacade(IItemHandle object) {
                return createItemHandleFacadeAdapter();
            }
            public Object caseItemHandle(ItemHandle object) {
                return createItemHandleAdapter();
            }
            public Object caseItemFacade(IItem object) {
                return createItemFacadeAdapter();
            }
            public Object caseItem(Item object) {
                return createItemAdapter();
            }
            public Object caseManagedItemHandleFacade(IManagedItemHandle object) {
                return createManagedItemHandleFacadeAdapter();
            }
            public Object caseManagedItemHandle(ManagedItemHandle object) {
                return createManagedItemHandleAdapter();
            }
            public Object caseManagedItemFacade(IManagedItem object) {
                return createManagedItemFacadeAdapter();
            }
            public Object caseManagedItem(ManagedItem object) {
                return createManagedItemAdapter();
            }
            public Object caseAuditableHandleFacade(IAuditableHandle object) {
                return createAuditableHandleFacadeAdapter();
            }
            public Object caseAuditableHandle(AuditableHandle object) {
                return createAuditableHandleAdapter();
            }
            public Object caseAuditableFacade(IAuditable object) {
                return createAuditableFacadeAdapter();
            }
            public Object caseAuditable(Auditable object) {
                return createAuditableAdapter();
            }
            // Reached for EObjects no other case handles, and yields createEObjectAdapter's
            // result.
            public Object defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };
        
        /**
         * Casts the target to EObject, so a Notifier that is not an EObject fails with
         * ClassCastException; the switch's result is cast to Adapter and may be null.
         */
        public Adapter createAdapter(Notifier target) {
            return (Adapter)modelSwitch.doSwitch((EObject)target);
        }
        
        
        /**
         * Returns null; a subclass overrides it to adapt EPMProgram objects. The create methods
         * below follow the same rule for their types.
         */
        public Adapter createEPMProgramAdapter() {
            return null;
        }
        
        public Adapter createEPMProgramHandleAdapter() {
            return null;
        }
        
        public Adapter createEPMProjectAreaReferencesAdapter() {
            return null;
        }
        
        public Adapter createEPMProjectAreaReferencesHandleAdapter() {
            return null;
        }
        
        public Adapter createItemHandleFacadeAdapter() {
            return null;
        }
        
        public Adapter createItemHandleAdapter() {
            return null;
        }
        
        public Adapter createItemFacadeAdapter() {
            return null;
        }
        
        public Adapter createItemAdapter() {
            return null;
        }
        
        public Adapter createManagedItemHandleFacadeAdapter() {
            return null;
        }
        
        public Adapter createManagedItemHandleAdapter() {
            return null;
        }
        
        public Adapter createManagedItemFacadeAdapter() {
            return null;
        }
        
        public Adapter createManagedItemAdapter() {
            return null;
        }
        
        public Adapter createAuditableHandleFacadeAdapter() {
            return null;
        }
        
        public Adapter createAuditableHandleAdapter() {
            return null;
        }
        
        public Adapter createAuditableFacadeAdapter() {
            return null;
        }
        
        public Adapter createAuditableAdapter() {
            return null;
        }
        
        /**
         * Fallback for objects matched by no specific case; it also returns null by default.
         */
        public Adapter createEObjectAdapter() {
            return null;
        }
        
}
