/*
 * Holds the string constants the import/export code builds on: HTTP header and media type values,
 * XSL stylesheet resource paths, punctuation tokens, XML element and attribute names, URI path
 * segments, XPath expressions and message suffixes. The XML names come in two families,
 * epm-prefixed names and the capitalised Project/Tasks/Task names. Several constants are
 * concatenated from others at class initialisation, so changing a base token such as EPM, BASE_URI
 * or SEMICOLON also changes every constant derived from it. As interface fields they are
 * implicitly public, static and final. EPMImpexUtil reaches them through a static wildcard import,
 * so renaming one breaks its unqualified uses there.
 */
package com.ibm.epm.impex.service.util;

/**
 * 
 * Constants shared by the import/export services
 * 
 */

public interface EPMImpexConstants {
	
	public static final String SEMICOLON = ";";
	
	public static final String EQUAL = "=";
	
	public static final String CONTENT = "CONTENT";
	
	/**
	 * The HTTP header name whose value syntax the two *_FILENAME constants below follow.
	 */
	public static final String CONTENT_DISPOSITION = "Content-Disposition";
	
	public static final String ATTACHMENT = "attachment";
	
	public static final String INLINE_CAPS = "INLINE";
	
	public static final String INLINE_SMALL = "inline";
	
	public static final String FILENAME = "filename";
	
	/**
	 * Resolves to "inline;filename=", with no space after the semicolon and nothing after the
	 * equals sign, so a file name must be appended to complete the value.
	 */
	public static final String INLINE_FILENAME =  INLINE_SMALL +SEMICOLON+FILENAME+EQUAL;
	
	/**
	 * Resolves to "attachment;filename=" in the same way; in HTTP, attachment rather than inline
	 * tells the client to save the body instead of displaying it.
	 */
	public static final String ATTACHMENT_FILENAME =  ATTACHMENT +SEMICOLON+FILENAME+EQUAL;
	
	public static final String APPLICATION_XML = "application/xml";
	
	public static final String APPLICATION_FORM = "application/x-www-form-urlencoded";
	
	public static final String TEMP_FILE = "output.zip";
	
	public static final String TEXT_XML = "text/xml";
	
	public static final String TYPE_MSP = "msp";
	
	public static final String LOCATION = "Location";
	
	public static final String INTEGRATION_BASELINE_PREFIX="Auto_Baseline";
	
	public final static String INTERNAL="INTERNAL";
	
    public static final String impexCommonComponentId = "com.ibm.epm.impex.component";
    /**
     * These are relative resource paths to XSL stylesheets; EPMImpexUtil.createTransformer takes
     * an already opened stream rather than a path, so whoever calls it must resolve these paths
     * first.
     */
    public static final String mspXslLocation = "schema/createMSP.xsl";
    public static final String epmXslLocation = "schema/createEPMProject.xsl";
    public static final String dataExtractXslLocation = "schema/extractMSPData.xsl";
    
    public static final String EMPTY_STRING = "";
    public static final String SPACE = " ";
    public static final String SEQUENCE = "/";
    public static final String ASTERISK = "*" ;
    public static final String BRACES_ROUND_OPEN ="(" ;
    public static final String BRACES_ROUND_CLOSE =")" ;
    public static final String BRACES_OPEN ="{" ;
    public static final String BRACES_CLOSE = "}";
    public static final String BRACES_SQUARE_OPEN ="[" ;
    public static final String BRACES_SQUARE_CLOSE ="]" ;
    public static final String BRACES_ANGULAR_OPEN ="<" ;
    public static final String BRACES_ANGULAR_CLOSE =">" ;
    public static final String NEWLINE ="\n" ;
    public static final String DOT =".";
    public static final String COMMA =",";
    public static final String SINGLE_QUOTE = "'";
    public static final String AT = "@";
    public static final String COLON = ":";
    public static final String ZERO = "0";
    public static final String ONE = "1";
    /**
     * EPMImpexUtil.shiftDate replaces every occurrence of this letter with a space, turning a date
     * and time joined by T into a space-separated form before parsing.
     */
    public static final String T = "T";
    public static final String MINUS = "-";
    public static final String MINUSONE = "-1";
    public static final String DOTPLUSONE = ".1";
    public static final String VALIDATE = "VALIDATE";
    public static final String FLAG = "Flag";
    public static final String TRUE = "TRUE";
    public static final String FALSE = "FALSE";
    public static final String YES = "yes";
    public static final String WBS = "WBS";
    public static final String USER_MAP = "userMap";
    /**
     * EPMImpexUtil.createErrorNode writes the error text into an element with this name, and
     * validateDocument searches for it; a document containing any element with this name counts as
     * invalid.
     */
    public static final String ERRORCODE = "ERRORCODE";
    public static final String EXCEPTION = "Exception";
    public static final String CONTAINS = "contains";
    
    
    /**
     * Several names exist in lower-case and capitalised forms because XML element names are
     * case-sensitive; RATE_CAPS and RATES_CAPS are the forms used by the pruning map in
     * EPMImpexUtil.
     */
    public static final String RATE_SMALL = "rate";
    public static final String RATE_CAPS = "Rate";
    
    public static final String RATES_CAPS = "Rates";

    public static final String UID = "UID";
   
    public static final String ID = "ID";
    
    public static final String ID_SMALL = "id";
    
    public static final String RES_UID_CAPS = "ResUID";
    public static final String RES_UID_SMALL = "resUID";
    
    public static final String ASS_UID_CAPS = "AssUID";
    public static final String ASS_UID_SMALL = "assUID";
    
    public static final String TASK_UID= "taskUID";
    
    public static final String TARA_ID="TaraID";
   
    public static final String PROJECT_ID = "PROJECT_ID";

    public static final String PARENT_ID = "PARENT_ID";

    public static final String TASK_ID = "taskID";
    
    public static final String CALENDAR_ID = "CALENDAR_ID";
        
    public static final String OWNER_ID = "OWNER_ID";

    /*
     * 
     *  EPM XML
     */
    
    public static final String EPM = "epm";
    
    public static final String BASE_URI = "resources";
    
    public static final String PROJECT_COLLECTION_URI = "projects";

	public static final String WORKITEM_COLLECTION_URI = "workitems";
    
	public static final String PROGRAM_COLLECTION_URI = "program";
	
    public static final String BASELINE_COLLECTION_URI = "baseline";

	public static final String CALENDAR_COLLECTION_URI = "calendars";
	
    public static final String USER_SMALL = "user";
    
    public static final String PROFILE = "profile";
 
    /**
     * Alias of EPM, so it resolves to "epm" and follows any change to that constant.
     */
    public static final String TARGET = EPM;
 
    public static final String CALENDAR = "calendar";
 
    public static final String CALENDAR_CAPS="Calendar";
    
	public static final String CALENDAR_HRS_PER_DAY="hrsPerDay";

    public static final String CONTOURVALUE="contourValue";
    
    public static final String PROJECT_SMALL = "project";

    public static final String WORKITEM = "workitem";
    
    public static final String TASK_ASSIGNMENT_SMALL = "taskAssignment";
    
    public static final String PROJECT_ASSIGNMENT_SMALL = "projectAssignment";
    
    public static final String PROJECT_ASSIGNMENT_CAPS="ProjectAssignment";
    
    public static final String PROJECT_RESOURCE_ASSIGNMENT = "ProjectResourceAssignment";
    
    public static final String WORK_ITEM_TYPE="workItemType";

    public static final String NAME_SMALL = "name";
    
    public static final String DESCRIPTION = "description";
   
    public static final String TASK_SMALL = "task";
    
    public static final String RISK = "risk";
    
    /**
     * The @-prefixed forms are XPath attribute steps for use inside expressions, while the
     * *_ATTRIBUTE_NAME forms below are the bare names that DOM attribute methods expect.
     */
    public static final String RELATIVE_HREF = "@relativeHref";
    
    public static final String ABSOLUTE_HREF = "@absoluteHref";
    
    public static final String RELATIVE_HREF_ATTRIBUTE_NAME = "relativeHref";
    
    public static final String ABSOLUTE_HREF_ATTRIBUTE_NAME = "absoluteHref";
    
    public static final String LINK = "link";

    public static final String PREDECESSOR = "predecessor";
    
    public static final String SUCCESSOR = "successor";
    
    public static final String PREDECESSORLINK = "PredecessorLink";
    
    public static final String DEPENDS_ON = "DependsOn";
    
    
    /**
     * Resolves to "resources/user", a relative path with no leading slash.
     */
    public static final String userURI = BASE_URI+"/"+USER_SMALL;
    
    /*
     *  EPM tags
     */
    public static final String TAG_PROJECT = EPM + ":" + PROJECT_SMALL;
    /**
     * These tags and TAG_PROJECT just above join the epm prefix and a local name with a colon,
     * giving qualified names such as "epm:workitem"; TAG_DEPENDENCY spells its local name inline
     * rather than through a constant.
     */
    public static final String TAG_WORKITEM = EPM + ":" + WORKITEM;
    public static final String TAG_DEPENDENCY = EPM + ":" + "dependency";    
    public static final String TAG_TASK_ASSIGNMENT = EPM + ":" + TASK_ASSIGNMENT_SMALL;
    public static final String TAG_PROJECT_ASSIGNMENT = EPM + ":" + PROJECT_ASSIGNMENT_SMALL;
    
    
    /**
     * Capitalised element names of the Project/Tasks/Task format; EPMImpexUtil.createSimpleDoc
     * keys its pruning map on PROJECT_CAPS, TASKS, TASK_CAPS, ASSIGNMENTS, ASSIGNMENT, RESOURCES
     * and RESOURCE, so renaming them changes which branches survive.
     */
    public static final String PROJECT_CAPS="Project";
    
    public static final String PARENT="Parent";
    
    public static final String NAME_CAPS="Name";
    
    public static final String TASKS="Tasks";
    
    public static final String TASK_CAPS="Task";
    
    public static final String ASSIGNMENTS="Assignments";
    
    public static final String ASSIGNMENT="Assignment";
    
    public static final String RESOURCE="Resource";

    public static final String RESOURCES="Resources";

	public static final String Date = "Date";

	public static final String USER_CAPS = "User";

	public static final String START="Start";

	public static final String FINISH="Finish";

	public static final String CONSTRAINT = "Constraint";
	
	public static final String PROPOSED_SCHEDULE = "ProposedSchedule";
	
	public static final String CHILDREN = "Children";
	
	public static final String TASK_ASSIGNMENT_CAPS = "TaskAssignment";
	
	public static final String PROJECT_REPORT = "ProjectReport";

	public static final String MESSAGES = "Messages";
	
	/**
	 * Root element name of the error document built by EPMImpexUtil.createErrorNode.
	 */
	public static final String MESSAGE = "Message";

	public static final String ITERATION = "Iteration";
	
	/*XPATH constants*/
	
    public static final String PATH_PROJECT_NAME = "/Project/Name";
    
    /**
     * These are absolute XPath expressions, which can be evaluated through
     * EPMImpexUtil.retrieveData for their string value; a leading slash resolves from the root of
     * the document that owns the context node, not from the node itself.
     */
    public static final String PATH_USER_NAME = "/user/name";
    
    public static final String PATH_USER_ID = "/user/userId";
    
    /**
     * It ends inside an open predicate, so a caller must append a UID value and the closing
     * bracket before compiling; for example, appending 5 and "]" selects the Task whose UID child
     * equals 5.
     */
    public static final String PATH_TASK_UID = "/Project/Tasks/Task[UID=";
    
    public static final String PATH_LINK_RELATIVE_HREF = "/link/@relativeHref";
    
    public static final String PATH_TASK_ASSIGNMENT_USER_LINK_RELATIVE_HREF = "/taskAssignment/User/link/@relativeHref";
    
    public static final String PATH_PROJECT_ASSIGNMENT_USER_LINK_RELATIVE_HREF = "/projectAssignment/User/link/@relativeHref";
    
    /**
     * The trailing /. is the self step, so these expressions select the name element itself, and
     * read as a string they return its text content.
     */
    public static final String PATH_PROJECT_ASSIGNMENT_PROFILE_INSTANCE_NAME = "/projectAssignment/profile/name/.";
    
    public static final String PATH_TASK_ASSIGNMENT_PROFILE_INSTANCE_NAME = "/taskAssignment/profile/name/.";
    
    public static final String PATH_WORKITEM_TASK_ASSIGNMENT_LINK = "/workitem/TaskAssignment/link";
    
    public static final String PATH_RISK_TASK_ASSIGNMENT_LINK = "/risk/TaskAssignment/link";
    
    public static final String PATH_WORKITEM_DEPENDS_ON_LINK = "/workitem/DependsOn/link";
    
    public static final String PATH_WORKITEM_CONSTRAINT_LINK_RELATIVE_HREF = "/workitem/Constraint/link/@relativeHref";
    
    public static final String PATH_PROPOSED_SCHEDULE_LINK_RELATIVE_HREF = "/*/ProposedSchedule/link/@relativeHref";
    
    public static final String PATH_CHILDREN_LINK = "/*/Children/link";
    
    public static final String PATH_ITERATION_LINK = "/*/Iteration/link";
    
    public static final String PATH_PROJECT_ASSIGNMENT_LINK = "/*/ProjectAssignment/link";
    
    public static final String PATH_PROJECT_PROPOSED_SCHEDULE_LINK_RELATIVE_HREF = "/project/ProposedSchedule/link/@relativeHref";
    
    /**
     * Selects Children links whose relativeHref attribute contains the text projects/ anywhere
     * within its value.
     */
    public static final String PATH_SUB_PROJECT = "/project/Children/link[contains(@relativeHref,'projects/')]";
    
    // for manager key
   
    public static final String DUMMY_ID="dummyid";
    
    public static final String MANAGER_KEY="-2";
    
    public static final String NOTES="Notes";
    
    public static final String HYPERLINKADDRESS="HyperlinkAddress";
    
    public static final String Manager = "Manager";
    
    /**
     * A charset name in the form accepted by Java String and stream encoding methods.
     */
    public static final String UTF_ENCODING = "UTF-8";
    
    /**
     * Both messages begin with a space, so appended to a name such as Alpha this one gives "Alpha
     * imported successfully".
     */
    public static final String IMPORT_SUCESSFULLY= " imported successfully";
    
    public static final String IMPORT_SUCESSFULLY_WITH_ERRORS = " imported with the following errors";
    
    public static final String SUMMARY = "summary";
    
    public static final String PATH_PROJECT_SUMMARY = "/project/summary";
    
    public static final String EXPORT_ACTION = "export";

}
