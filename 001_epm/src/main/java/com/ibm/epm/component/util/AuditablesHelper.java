package com.ibm.epm.component.util;

import com.ibm.epm.component.transport.resource.internal.EPMResourceUtil;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;
import com.ibm.team.repository.common.model.ItemType;
import com.ibm.team.workitem.common.model.IWorkItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.eclipse.core.runtime.Assert;

/**
 * The class creates small profiles (lists of property names) for different kinds of resources.
 * 
 */
public class AuditablesHelper
{

    /**
     * Size 3.
     */
    public static final Collection<String> AUDITABLE_SMALL_PROFILE = Arrays.asList(
        IItem.ITEM_ID_PROPERTY, IItem.STATE_ID_PROPERTY, IItem.MODIFIED_PROPERTY);

    /**
     * Returns all property names of the item type.
     * 
     * @param itemType
     * @return
     */
    public static Collection<String> allProperties(IItemType itemType)
    {

        // A type not backed by ItemType throws ClassCastException here.
        ItemType item = (ItemType) itemType;

        return item.propertyNames();
    }

    /**
     * Returns properties.
     * @param profile
     * @param itemType
     * @return
     */
    public static Collection<String> getProperties(ResourceProfile profile, IItemType itemType)
    {

        // A profile built for one item type must not be applied to another; a mismatch fails the
        // assertion instead of returning the wrong property names.
        Assert.isTrue(profile.getItemType().equals(itemType));

        return profile.getProperties();
    }

    /**
     * Creates properties.
     * @param field
     * @return
     */
    public static Collection<String> createProperties(String... field)
    {

        // The returned list is fixed-size and backed by the varargs array.
        return Arrays.asList(field);
    }

    /**
     * Creates properties.
     * @param itemType
     * @return
     */
    public static Collection<String> createPropertiesWithResourceType(IItemType itemType)
    {

        Collection<String> profile = new ArrayList<String>();

        // Copying keeps the shared small profile unchanged when the property below is added.
        profile.addAll(AUDITABLE_SMALL_PROFILE);

        if (EPMResourceUtil.isWorkItemType(itemType.getName(), itemType.getNamespaceURI()))
        {
            profile.add(IWorkItem.TYPE_PROPERTY);
        }

        return profile;
    }

    /**
     * Returns basic properties.
     * @param itemType
     * @param selfUriAttributeName
     * @param titleAttributeName
     * @return
     */
    public static Collection<String> getBasicProperties(IItemType itemType,
        String selfUriAttributeName, String titleAttributeName)
    {

        Collection<String> profile = new ArrayList<String>();

        profile.addAll(AUDITABLE_SMALL_PROFILE);

        // Work items carry their type in place of the self URI and title attributes. Other types
        // get both attribute names, added as given even when null.
        if (EPMResourceUtil.isWorkItemType(itemType.getName(), itemType.getNamespaceURI()))
        {
            profile.add(IWorkItem.TYPE_PROPERTY);
        }
        else
        {
            profile.add(selfUriAttributeName);
            profile.add(titleAttributeName);
        }

        return profile;
    }

}
