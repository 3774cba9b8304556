// Stand-in for the host team server: the IItemType of an item EClass, and the registry that finds
// it by (name, namespace = EPackage nsURI).
package com.ibm.team.repository.common.model;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemHandle;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.internal.querypath.AbstractQueryPathModel;
import com.ibm.team.repository.common.query.ast.IDynamicItemQueryModel;
import com.ibm.team.repository.common.query.ast.IItemQueryModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ItemType implements IItemType {
    private static final Map<EClass, ItemType> TYPES = new ConcurrentHashMap<EClass, ItemType>();

    private final EClass eClass;

    private ItemType(EClass eClass) {
        this.eClass = eClass;
    }

    /** The type of an item or handle EClass (a handle class XHandle gives the type of X). */
    public static ItemType forEClass(EClass eClass) {
        String name = eClass.getName();
        if (name.endsWith("Handle")) {
            EClassifier item = eClass.getEPackage().getEClassifier(name.substring(0, name.length() - 6));
            if (item instanceof EClass && eClass.isSuperTypeOf((EClass) item))
                eClass = (EClass) item;
        }
        return TYPES.computeIfAbsent(eClass, ItemType::new);
    }

    public EClass getEClass() {
        return eClass;
    }

    public String getName() {
        return eClass.getName();
    }

    public String getNamespaceURI() {
        return eClass.getEPackage().getNsURI();
    }

    public boolean isAbstract() {
        return eClass.isAbstract();
    }

    public IItem createItem() {
        Item item = (Item) EcoreUtil.create(eClass);
        item.setItemId(UUID.generate());
        item.setWorkingCopy(true);
        return item;
    }

    public IItemHandle createItemHandle(UUID itemId, UUID stateId) {
        return createItemHandle(null, itemId, stateId);
    }

    public IItemHandle createItemHandle(Object origin, UUID itemId, UUID stateId) {
        EClass handleClass = (EClass) eClass.getEPackage().getEClassifier(eClass.getName() + "Handle");
        ItemHandle handle = (ItemHandle) EcoreUtil.create(handleClass);
        handle.setItemId(itemId);
        handle.setStateId(stateId);
        handle.setOrigin(origin);
        return handle;
    }

    /** The node behind ROOT of <model package>.query.Base<Name>QueryModel.<Name>QueryModel, else a by-name model. */
    public IDynamicItemQueryModel getQueryModel() {
        Class<?> modelClass = eClass.getInstanceClass();
        String name = modelClass.getPackageName() + ".query.Base" + getName() + "QueryModel$" + getName() + "QueryModel";
        try {
            return AbstractQueryPathModel.getImplementation((IItemQueryModel) Class.forName(name, true, modelClass.getClassLoader()).getField("ROOT").get(null));
        } catch (ReflectiveOperationException e) {
            return AbstractQueryPathModel.forItemType(getName(), getNamespaceURI());
        }
    }

    /** The names of all properties (structural features) of items of this type. */
    public Collection<String> propertyNames() {
        Collection<String> names = new ArrayList<String>();
        for (EStructuralFeature feature : eClass.getEAllStructuralFeatures())
            names.add(feature.getName());
        return names;
    }

    public String toString() {
        return getNamespaceURI() + "#" + getName();
    }

    public static class Registry implements IItemType.IRegistry {
        public Registry() {
            RepositoryPackage.eINSTANCE.eClass();
        }

        public IItemType getItemType(String name, String namespace) {
            EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(namespace);
            EClassifier classifier = ePackage == null ? null : ePackage.getEClassifier(name);
            if (!(classifier instanceof EClass))
                return null;
            // Only items have item types (a contained object such as a work item Comment has none).
            ItemType type = forEClass((EClass) classifier);
            return RepositoryPackage.eINSTANCE.getItem().isSuperTypeOf(type.getEClass()) ? type : null;
        }
    }
}
