/*
 * Static helpers for the import/export services that share no state between calls. The WBS helpers
 * edit dotted outline numbers. createTransformer builds an indenting XSLT transformer from a
 * stylesheet stream, and transformDoc applies it to replace a document's first child in place.
 * createSimpleDoc prunes a project document down to a fixed set of nested branches, and
 * retrieveData reads one XPath string value. createErrorNode builds a Message document holding an
 * ERRORCODE element, which validateDocument then reports as invalid; most checked failures end in
 * a null result or no further change to the document.
 */
package com.ibm.epm.impex.service.util;

import static com.ibm.epm.impex.service.util.EPMImpexConstants.*;

import com.ibm.epm.component.util.DateUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * Utility Methods
 */
public class EPMImpexUtil {

    /**
     * 
     * This method will increment the last digit in wbs id passed as input and
     * return it as output
     * 
     * @param wbs
     *            String
     * @return nextwbs wbs string
     * 
     */
    public static String buildWBSString(String wbs) {

        // Only the segment after the last dot is incremented, as a number, so "1.2.2" becomes
        // "1.2.3" and "1.9" becomes "1.10"; a non-numeric segment throws NumberFormatException
        // from Integer.valueOf.
        if (wbs.contains(".")){
            //contains X.Y.Z so get  Z
            String sufWBS=wbs.substring(wbs.lastIndexOf(".")+1,wbs.length());
            sufWBS=new Integer(Integer.valueOf(sufWBS)+1).toString();
            if (wbs.length() != 1){
                 /*it has childs concat the string with wbs
                 eg: 1.2.2 to 1.2.3 or 1.1.1 to 1.1.2*/
                 String preWBS = new String("");
                 int li = wbs.lastIndexOf(".");
                 if(li >= 0)
                	 preWBS = wbs.substring(0, wbs.lastIndexOf("."));
                 // The result is everything before the last dot plus the new segment; for "1.2.2",
                 // preWBS is "1.2" and the result is "1.2.3".
                 wbs = preWBS.concat(new StringBuilder(".").append(sufWBS).toString());
            }
            else{
                wbs=sufWBS;
            }
          
        }else{//No dots
              // Without dots the whole string is one number, so "7" becomes "8".
              String sufWBS = wbs.substring(0, wbs.length());
              sufWBS =new Integer(Integer.valueOf(sufWBS)+1).toString();
              wbs=sufWBS;
        }
        return wbs;
    }
    
    /**
	 * 
	 * Drops the last WBS segment when the string ends with a zero
	 * 
	 * @return string.
	 * 
	 */
    public static String trim (String wbs){
    	
          // Only the last character is compared; when it is 0, everything from the last dot onward
          // is dropped, so "1.2.0" gives "1.2" while "1.2.3" is returned unchanged.
          if (wbs.substring(wbs.length()-1,wbs.length()).compareTo("0") == 0){
              return (wbs.substring(0,wbs.lastIndexOf(".")));
          }
    	
        return wbs;
    }

    
    // Helper functions
    
    /*
     * Expects the XSL template as an input stream
     */
    public static Transformer createTransformer(InputStream fis){
    	
        Source xsl = new StreamSource(fis);

        TransformerFactory factory = TransformerFactory.newInstance();

        try {
            // Returns null when the stylesheet cannot be compiled; callers must check for this,
            // and transformDoc does nothing when given a null transformer.
            Transformer transformer = factory.newTransformer(xsl);
            if(transformer != null)
            	transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            return transformer;
        } catch (TransformerConfigurationException e) {
        
        } finally {
            // Callers open the stylesheet stream only for this, so it is closed here.
            try {
                // The finally block runs after both success and failure, so the stream cannot be
                // read again afterwards either way.
                fis.close();
            } catch (IOException e) {
            }
        }
        return null;
    }
    
    public static void transformDoc(Document doc,Transformer transformer) {
        DOMSource source;
        DOMResult result;
        try {
            if (transformer != null && doc != null){
                // Only the document's first child is transformed, and that child is the root
                // element only when no comment or processing instruction comes before it.
                source = new DOMSource(doc.getFirstChild());
                result = new DOMResult();
                // If transform throws, control reaches the catch before replaceChild, so the
                // document keeps its old content.
                transformer.transform(source, result);
                // The result node belongs to a different Document, so importNode deep-copies it
                // into doc before replaceChild can accept it; the transformed root then takes the
                // old first child's place.
                Node tmpNode = doc.importNode(result.getNode().getFirstChild(), true);
                doc.replaceChild(tmpNode, doc.getFirstChild());
            }
       } catch(TransformerException e) {
        
       }
     
    }
    
    public static void createSimpleDoc(Document indoc){
        Map<String,List<String>> scopeMap;
        try{
        // Maps each element name to the child names whose subtrees are kept; Project keeps Tasks,
        // Assignments and Resources, and Task keeps PredecessorLink, so the path
        // Project/Tasks/Task/PredecessorLink survives while other branches with several children
        // are emptied.
        scopeMap = new HashMap<String,List<String>>();

        List<String> strList = new ArrayList<String>();
        
        strList.add(TASKS);
        strList.add(ASSIGNMENTS);
        strList.add(RESOURCES);
        scopeMap.put(PROJECT_CAPS, strList);
        
        
        List<String> strList1 = new ArrayList<String>();
        strList1.add(TASK_CAPS);
        scopeMap.put(TASKS, strList1);
        
        List<String> strList2 = new ArrayList<String>();
        strList2.add(PREDECESSORLINK);
        scopeMap.put(TASK_CAPS, strList2);
       
        List<String> strList3 = new ArrayList<String>();
        strList3.add(ASSIGNMENT);
        scopeMap.put(ASSIGNMENTS, strList3);
        
        List<String> strList4 = new ArrayList<String>();
        strList4.add(RESOURCE);
        scopeMap.put(RESOURCES, strList4);
        
        List<String> strList5 = new ArrayList<String>();
        strList5.add(RATES_CAPS);
        scopeMap.put(RESOURCE, strList5);
        
        List<String> strList6 = new ArrayList<String>();
        strList6.add(RATE_CAPS);
        scopeMap.put(RATES_CAPS, strList6);
        
        // Pruning starts at the document's first child; an exception partway through is swallowed,
        // leaving in place the changes already made.
        if(indoc != null)
        	retainOneLevelChildren(indoc.getFirstChild(),scopeMap);
        
        }catch(Exception pce){
           
        }
    }
    
    private static void retainOneLevelChildren(Node node, Map<String, List<String>> scopeMap){
         
        NodeList nodeList = node.getChildNodes();
        
        // scope is null for names with no map entry, so every child of such a node that has more
        // than one child node is emptied.
        List<String> scope = scopeMap.get(node.getNodeName());
           
        for (int count = 0; count < nodeList.getLength(); count++) {
                
            //child having children: descend if in scope, otherwise replace with an empty copy
            if(nodeList.item(count).getChildNodes().getLength() > 1){
            
                if(scope != null && isExist(nodeList.item(count).getNodeName(), scope))
                {
                    retainOneLevelChildren(nodeList.item(count), scopeMap);
                } else {
					// cloneNode(false) on an element copies its name and attributes but no
					// children; replaceChild puts the copy at the same index, so the live NodeList
					// stays aligned with count.
					Node tmpNode = nodeList.item(count).cloneNode(false);
					node.replaceChild(tmpNode, nodeList.item(count));
                }
            }
        }
    }
    
    private static boolean isExist(String name, List<String> list){
        
        for (int count =0; count < list.size(); count++ ) {
            // The comparison is exact and case-sensitive, matching how DOM reports node names.
            if(list.get(count).equals(name)){
                
                return true;
            }
        }// end for loop
        
        return false;
        
    }
    
    public static String retrieveData(Node node,String queryString){
        XPathExpression xPathExp;
	String result =null;
	try{
	    // A new XPath object is created on each call, and the expression is evaluated relative to
	    // node; a query that matches nothing yields an empty string, while one that fails to
	    // compile or evaluate yields null.
	    XPath xpath = XPathFactory.newInstance().newXPath(); 
	    xPathExp = xpath.compile(queryString);
	    result = (String) xPathExp.evaluate(node, XPathConstants.STRING);     
	}catch(XPathExpressionException exp){
	    
	}
        return result;
    }
    
    public static Document createErrorNode(String message){
    	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    	try{
    		DocumentBuilder db = dbf.newDocumentBuilder();
    		Document projectReportDoc = db.newDocument();
    		Element root = projectReportDoc.createElement(MESSAGE);
    		Node errorNode = projectReportDoc.createElement(ERRORCODE);
    		//Remove the  <, > and / to avoid message mismatch during validate
    		message = message.replaceAll("<", "");
    		message = message.replaceAll(">", "");
    		message = message.replaceAll("/", "");
    		errorNode.setTextContent(message);
    		root.appendChild(errorNode);
    		// The result has Message as its root, with a single ERRORCODE child holding the
    		// cleaned text, which is exactly what validateDocument detects.
    		projectReportDoc.appendChild(root);
    		return projectReportDoc;
    	}catch (ParserConfigurationException eP){
    		return null;
    	}     
    }
    
    public static Boolean validateDocument(Document doc){  	
    	// The lookup covers every element in the document, not only the root, so an ERRORCODE
    	// element nested anywhere makes the result false.
    	NodeList n = doc.getElementsByTagName(ERRORCODE);
    	if(n.getLength()>0){
    		return false;
    	}else{
    		return true;
    	}
    }
    
    public static String shiftDate(String date,int numberOfDays){
    	try{
    		// String.replace swaps every T in the text, not only the first one, before DateUtil
    		// parses it.
    		date = date.replace(T, " ");
    		Calendar calendar = DateUtil.convertToCalendarWithTime(date);
    		// Calendar.add carries across month and year ends, and a negative numberOfDays moves
    		// the date backwards; a ParseException yields null.
    		calendar.add(Calendar.DATE, numberOfDays);
    		return DateUtil.convertToStringWithTime(calendar);
    	}catch(ParseException e){
    		return null;
    	}
    }
}
