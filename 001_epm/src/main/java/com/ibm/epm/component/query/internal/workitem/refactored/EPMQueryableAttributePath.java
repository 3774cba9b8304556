package com.ibm.epm.component.query.internal.workitem.refactored;

import com.ibm.epm.component.query.expression.internal.EPMQueryableAttribute;
import com.ibm.epm.component.query.expression.internal.EPMQueryableAttributeDescriptor;
import com.ibm.epm.component.query.expression.internal.EPMQueryableLinkAttribute;
import com.ibm.team.workitem.common.expression.IQueryableAttribute;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Search, reference and navigation helper to obtain information described by a path
 * of queryable attributes and related string representations.
 */
public class EPMQueryableAttributePath {

    private static final String PATH_SEPARATOR = "/";
    
    /**
     * Search attribute parents and compute the path
     * 
     * @param queryableAttribute
     * @return root first
     */
    public static List<IQueryableAttribute> getPath(IQueryableAttribute queryableAttribute) {

        // Walks from the leaf up through getParent and inserts each element at the head, so the
        // list is root first. For example, c with parent b with parent a gives [a, b, c]. A
        // LinkedList keeps add(0) cheap.
        List<IQueryableAttribute> path = new LinkedList<IQueryableAttribute>();
        IQueryableAttribute parent = queryableAttribute;
        while (parent != null) {
            path.add(0, parent);
            parent = parent.getParent();
        }
        return path;
    }

    public static String createPathString(IQueryableAttribute attribute) {
        return createPathString(attribute, PATH_SEPARATOR);
    }

    /**
     * Joins identifiers root first, for example "a/b/c". A single-element path has no separator.
     */
    private static String createPathString(IQueryableAttribute attribute, String separator) {
        List<IQueryableAttribute> path = getPath(attribute);
        StringBuffer pathString = new StringBuffer();
        for (Iterator<IQueryableAttribute> iterator = path.iterator(); iterator.hasNext();) {
            IQueryableAttribute pathElement = iterator.next();
            pathString.append(pathElement.getIdentifier());
            if (iterator.hasNext()) {
                pathString.append(separator);
            }
        }
        return pathString.toString();
    }

    /**
     * No arguments give ""; ("x", "y") gives "x/y".
     */
    public static String createPathString(String... pathStrings) {
        StringBuffer pathString = new StringBuffer();
        for (int i = 0; i < pathStrings.length; i++) {
            pathString.append(pathStrings[i]);
            if (i < pathStrings.length - 1) {
                pathString.append(PATH_SEPARATOR);
            }
        }
        return pathString.toString();
    }
    
    /**
     * String.split drops trailing empty segments, so "a/b/" gives [a, b], while "/a" gives ["",
     * a].
     */
    public static String[] createPath(String pathString) {
        return pathString.split(PATH_SEPARATOR);
    }
    
    /**
     * Search in child attributes of parentAttribute for attribute with attribute.getIdentifier() equals pathString,
     * one path segment after the other. Each match is copied with the previous match as its parent.
     * 
     * @param parentAttribute containing recursive child attributes
     * @param pathStrings unique traversal path of identifiers starting from parentAttribute to reach the searched attribute
     * @return the last attribute reached, or parentAttribute if no segment matches
     */
    public static IQueryableAttribute getAttribute(IQueryableAttribute parentAttribute, String[] pathStrings) {
    	// A segment with no matching child is skipped and the current attribute is kept. The inner
    	// loop has no break, so among children with the same identifier the last one wins. Each
    	// match is a new copy whose parent is the previous copy, with parentAttribute as the first
    	// parent. Non-link children must be EPMQueryableAttribute or the cast fails.
    	IQueryableAttribute attribute = parentAttribute;
    	IQueryableAttribute parent = parentAttribute;
        for (String pathString : pathStrings) {
            List<IQueryableAttribute> children = attribute.getChildAttributes();
            for (IQueryableAttribute folder : children) {
                if (folder.getIdentifier().equals(pathString)) {
                	if (folder instanceof EPMQueryableLinkAttribute) {
                		attribute = new EPMQueryableLinkAttribute(parent, 
                				((EPMQueryableLinkAttribute) folder).getEndPointDescriptor(), ((EPMQueryableLinkAttribute) folder).getLinkDefinition());
                		((EPMQueryableLinkAttribute) attribute).setChildAttributes(folder.getChildAttributes());
                    	parent = attribute;
                	}
                	else {
                		
                		EPMQueryableAttributeDescriptor descriptor = new EPMQueryableAttributeDescriptor(folder.getIdentifier(), 
                				folder.getDisplayName(), folder.getAttributeType(), ((EPMQueryableAttribute) folder).getItemType());
                		attribute = new EPMQueryableAttribute(parent, descriptor);
                		
                		((EPMQueryableAttribute) attribute).setChildAttributes(folder.getChildAttributes());
                    	parent = attribute;
                    	
                	}
                }
            }
        }        
        return attribute;
    }

    /**
     * @param parent
     * @param pathString
     * @return child element attribute from parent
     */
    public static IQueryableAttribute getChildAttribute(IQueryableAttribute parent, String pathString) {
        // Unlike getAttribute, the first matching child wins here, and null is returned if none
        // matches.
        IQueryableAttribute child = null;
        List<IQueryableAttribute> children = parent.getChildAttributes();
        for (Iterator<IQueryableAttribute> iterator = children.iterator(); iterator.hasNext();) {
            IQueryableAttribute attr = iterator.next();
            if (attr.getIdentifier().equals(pathString)) {
                child = attr;
                break;
            }
        }
        return child;
    }

    /**
     * @param queryableAttribute
     * @param separator
     * @return path with attribute display names concatenated by the separator
     */
    public static String createPathLabel(IQueryableAttribute queryableAttribute, String separator) {
        List<IQueryableAttribute> path = getPath(queryableAttribute);
        StringBuffer pathString = new StringBuffer();
        for (Iterator<IQueryableAttribute> iterator = path.iterator(); iterator.hasNext();) {
            IQueryableAttribute pathElement = iterator.next();
            pathString.append(pathElement.getDisplayName());
            if (iterator.hasNext()) {
                pathString.append(separator);
            }
        }
        return pathString.toString();
    }
    
    /**
     * @param pathStrings
     * @return pathStrings without the first segment
     */
    public static String[] removeFirstSegment(String[] pathStrings) {
    	// Throws for an empty array. A one-element array gives an empty result.
    	Assert.isLegal(pathStrings.length > 0);
    	String[] result = new String[pathStrings.length-1];
    	System.arraycopy(pathStrings, 1, result, 0, result.length);
    	return result;
    }

    /**
     * @param queryableAttribute
     * @return first element in the path according to the parent closure
     */
    public static IQueryableAttribute getRoot(IQueryableAttribute queryableAttribute) {

        // Null only when the argument itself is null.
        IQueryableAttribute root = null;
        IQueryableAttribute parent = queryableAttribute;
        while (parent != null) {
            root = parent;
            parent = parent.getParent();
        }
        return root;
    }

    /**
     * @param path path string with segments separated by slash
     * @return the last segment of the path
     */
    public static String getLeafIdentifier(String path) {
        // "a/b/c" gives "c"; a string with no slash is returned unchanged.
        String[] segments = createPath(path);
        return segments[segments.length - 1];
    }
    
    public static String createQueryPath(String[] pathSegments) {
    	return createQueryPath(pathSegments, 0);
    }
    
    /**
     * A null array gives "". Otherwise start must be a valid index. For example, ([a, b, c], 1)
     * gives "b/c".
     */
    public static String createQueryPath(String[] pathSegments, int start) {
    	String queryPath = ""; //$NON-NLS-1$
    	if (pathSegments != null) {
    		queryPath = pathSegments[start];
    		for (int index = (start + 1); index < pathSegments.length; index++) {
    			queryPath = queryPath + PATH_SEPARATOR;
    			queryPath = queryPath + pathSegments[index];
    		}
    		return queryPath;
    	}
	    return queryPath;
    }
}
