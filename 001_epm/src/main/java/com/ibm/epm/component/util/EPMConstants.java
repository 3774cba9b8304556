package com.ibm.epm.component.util;

/**
 * Every value here is an identifier, key or markup name that other code compares as an exact,
 * case-sensitive string, so externalization warnings are suppressed for the whole interface.
 * Interface fields are implicitly public, static and final, and String fields with literal
 * initializers are compile-time constants. The compiler inlines them into calling classes, so
 * changing a value means recompiling those callers as well.
 */
@SuppressWarnings("nls")
public interface EPMConstants {

    public static final String EPM_ROOT_SUFFIX = "epm";
    public static final String SLASH = "/";
    public static final String COMMA = ",";
    public static final String UNDERSCORE = "_";
    public static final String BLANK_STRING = "";
    public static final String EQUALS = "=";
    public static final String ASTERISK = "*";
    public static final String PIPE = "|";
    public static final String DASH = "-";
    /**
     * The Java literal "\\" is a single backslash character.
     */
    public static final String ESCAPE_CHARACTER = "\\";
    public static final String OPEN_BRACKET = "(";
    public static final String CLOSE_BRACKET = ")";
    public static final String QUESTIONMARK = "?";
    /**
     * These match Boolean.toString output, so Boolean.parseBoolean reads them back.
     */
    public static final String TRUE = "true"; //$NON-NLS-1$
    public static final String FALSE = "false"; //$NON-NLS-1$
    public static final String COLON = ":";
    public static final String CALL_FROM_WIPARTICIPANT =  "Call_From_WIParticipant"; //$NON-NLS-1$
    public static final String DEFAULT_ERROR_CODE = "CRIPM0751E"; //$NON-NLS-1$


	/**
	 * Field keys and action names are matched as exact strings by whatever sends or reads them.
	 * Renaming one breaks any peer that still uses the old name.
	 */
	interface BRIDGE_CONSTANTS {
		interface FIELD_IDENTIFIERS {
			public static final String ACTION = "action";
			public static final String EXTERNAL_RESOURCE_URI = "externalResourceUri";
			public static final String SYNC_RULE_NAME = "syncRuleName";
                        
                        public static final String EPM_RESOURCE_ID = "epmResourceId"; //$NON-NLS-1$

		}

		interface ACTIONS {
			public static final String SYNCHRONIZE_INCOMING_NEW = "synchronizeIncomingNew";
			public static final String SYNCHRONIZE_OUTGOING_NEW = "synchronizeOutgoingNew";
			public static final String SYNCHRONIZE_OUTGOING_UPDATE = "synchronizeOutgoingUpdate";
                        
                        public static final String GET_EPM_RESOURCE_STATE = "getEPMResourceState"; //$NON-NLS-1$
		}
	}

	/**
	 * Element and attribute names for generated result documents. HREF is repeated with the same
	 * value in QUERY_PAGING so each can change on its own.
	 */
	interface COMMON_RESOURCE_FACTORY {

		public static final String RESULT = "EPMResult";

		public static final String QUERYRESULT = "QueryResult";

		public static final String EPMENTRY = "EPMEntry";

		public static final String TYPE = "type";

		public static final String LINKTYPE = "linkType";

		public static final String NAME = "name";

		public static final String LINK = "link";

		public static final String LINKS = "links";

		public static final String TITLE = "title";

		public static final String RELATED_HREF = "relatedHref";

		public static final String HREF = "href";

		public static final String EPMCOLLECTION = "EPMCollection"; //$NON-NLS-1$

		public static final String EPMERROR = "EPMError";

		public static final String ERROR_CODE = "errorCode";

		public static final String ERROR_MESSAGE = "errorMessage";

		public static final String EPM = "epm";

		/**
		 * The trailing colon lets a prefix be appended directly: XMLNS + EPM gives "xmlns:epm".
		 * RESOURCE_DEFINITION.XML.XMLNS_PREFIX builds the same value from its parts.
		 */
		public static final String XMLNS = "xmlns:"; //$NON-NLS-1$

		/**
		 * This is a qualified name, so the xsi prefix must be bound to the XML Schema instance
		 * namespace in the same document. Otherwise the attribute is not recognised as a schema
		 * location.
		 */
		public static final String SCHEMA_LOCATION = "xsi:schemaLocation"; //$NON-NLS-1$
		
		public static final String SELF_LINK = "self"; //$NON-NLS-1$
		
		interface QUERY_PAGING {
			
			public static final String HREF = "href"; //$NON-NLS-1$

			public static final String REL = "rel"; //$NON-NLS-1$

			public static final String NEXT = "next"; //$NON-NLS-1$

			public static final String CONTINUATION = "continuation"; //$NON-NLS-1$
		}
		
		interface XML_BODY {

			public static final String QUERY_RESULT = "EPMQueryResult";

			public static final String QUERY_ENTRY = "EPMQueryEntry";
		}
		
		interface XML_HEADERS {

			public static final String RESULT_HEADER = "EPMHeaders";
			
			public static final String FIELD_DEFINITIONS = "FieldDefinitions";
			
			public static final String FIELD = "Field";
			
			public static final String FIELD_LABEL = "label";
			
			public static final String FIELD_TYPE = "attributeType";

			public static final String FIELD_ID = "fieldId";
		}
	}

	/**
	 * Eclipse forms the full extension point id as PLUGIN_ID + "." + ID, for example
	 * "com.ibm.epm.component.resourceDefinitions". Element and attribute names below must match
	 * the names used in plugin declarations exactly, or those contributions are not found.
	 */
	interface EXTENSION_POINTS {
		/** The plugin id for the open services for epm plugin */
		public static final String PLUGIN_ID = "com.ibm.epm.component"; //$NON-NLS-1$

		/**
		 * Resources and resource definitions extension point.
		 *
		 */
		interface RESOURCE_DEFINITIONS {

			/** The extension point id for resource and resource definitions */
			public static final String ID = "resourceDefinitions"; //$NON-NLS-1$

			/** The element name for a resource definition */
			public static final String ELEMENT_NAME = "resourceDefinition"; //$NON-NLS-1$

			/** Details of a resource */
			interface RESOURCE {

				/** The element name for a resource */
				public static final String ELEMENT_NAME = "resource"; //$NON-NLS-1$

				/** The attributes for a resource */
				interface ATTRBUTES {

					/** The resource attribute identifing the schema filename in the schemaLocation attribute */
					public static final String NAME_ATTRIBUTE = "name"; //$NON-NLS-1$

					/** The attribute of the resource identifing the URI in the schemaLocation attribute */
					public static final String URI_ATTRIBUTE = "uri"; //$NON-NLS-1$

					/** The attribute idetifing the location of the schemas for importing */
					public static final String SCHEMA_LOCATION_ATTRIBUTE = "schemaLocation"; //$NON-NLS-1$
				}

				/** The type for a resource */
				interface TYPE {

					/** The type element name */
					public static final String ELEMENT_NAME = "type"; //$NON-NLS-1$

					/** The type attributes */
					interface ATTRIBUTES {
						/** The name of a type */
						public static final String NAME_ATTRIBUTE = "name"; //$NON-NLS-1$

						/** The namespace uri for a type */
						public static final String NS_URI_ATTRIBUTE = "nsUri"; //$NON-NLS-1$

						/** The associated work item type */
						public static final String WORKITEM_TYPE_ATTRIBUTE = "workitemType"; //$NON-NLS-1$
					}
				}
			}

		}

		/**
		 * Resource format handlers extension point.
		 *
		 */
		interface RESOURCE_FORMAT_HANDLERS {
			/** The extension point id */
			public static final String ID = "resourceFormatHandlers"; //$NON-NLS-1$

			/** The element name for a resource format handler */
			public static final String ELEMENT_NAME = "resourceFormatHandler"; //$NON-NLS-1$

			/** The resource format handers */
			interface RESOURCE_FORMAT_HANDLER {

				interface ATTRIBUTES {

					/** The resource format attribute */
					public static final String RESOURCE_FORMAT = "resourceFormat"; //$NON-NLS-1$

					/** The handler attribute */
					public static final String HANDLER = "handler"; //$NON-NLS-1$
				}
			}
		}

        /**
         * Sevice provicer extenstions point.
         *
         */
        interface RESOURCE_SERVICE_PROVIDER {

            /** the extension point id for a resource service provider */
            public static final String ID = "resourceServiceProvider"; // $NON-NL$ //$NON-NLS-1$

            /** The element name for adding service providers */
            public static final String ELEMENT_NAME = "resourceServiceProvider"; // $NON-NL$ //$NON-NLS-1$

            /** Details for links */
            interface LINKS {

                /** The element name */
                public static final String ELEMENT_NAME = "links"; // $NON-NL$ //$NON-NLS-1$

                /** Link details */
                interface LINK {

                    /** The element name */
                    public static final String ELEMENT_NAME = "link"; // $NON-NL$ //$NON-NLS-1$

                    /** Link attributes */
                    interface ATTRIBUTES {

                        /** The identifier for the generated link element */
                        public static final String ID_ATTRIBUTE = "id"; // $NON-NL$ //$NON-NLS-1$

                        /** The uri which is linked to (Must be an OSLC URI) */
                        public static final String LINKED_RESOURCE_ATTRIBUTE = "linkedResource"; // $NON-NL$ //$NON-NLS-1$
                    }
                }
            }

            /** Details for valid predecessors */
            interface VALID_PREDECESSORS {

                /** The element name */
                public static final String ELEMENT_NAME = "validPredecessors"; // $NON-NL$ //$NON-NLS-1$

                /** The details for a predecessor */
                interface PREDECESSOR {

                    /** The prodecessor element name */
                    public static final String ELEMENT_NAME = "predecessor"; // $NON-NL$ //$NON-NLS-1$

                    /** The predecessor attributes */
                    interface ATTRIBUTES {

                        /** The uri of which must be an OSLC valid predecessor uri */
                        public static final String URI_ATTRIBUTE = "uri"; // $NON-NL$ //$NON-NLS-1$
                    }
                }
            }
        }

        /**
         * Service provider extension points.
         *
         */
        interface SERVICE_PROVIDER {
            /** The extension point id */
            public static final String ID = "serviceProvider"; // $NON-NL$ //$NON-NLS-1$

            /** The element name for an service provider */
            public static final String ELEMENT_NAME = "serviceProvider"; // $NON-NL$ //$NON-NLS-1$
        }
	}

	interface GLOBAL_LINKS {
		/** The global link by which ProjectAreas refer their baseline */
		public static final String PROJECT_BASELINE = "com.ibm.epm.wbs.baseline"; //$NON-NLS-1$
	}

	/**
	 * Path segments that select a handler. Each value must differ from the others, or a request
	 * path cannot be routed unambiguously.
	 */
	interface HANDLERS {

		/** The resource handler uri */
		public static final String RESOURCES_HANDLER_URI = "resources"; //$NON-NLS-1$

		/** The query handler uri */
		public static final String QUERY_HANDLER_URI = "query"; //$NON-NLS-1$

		/** The bridge handler uri */
		public static final String BRIDGES_HANDLER_URI = "bridge"; //$NON-NLS-1$

		/** The query presentation handler uri */
		public static final String QUERY_PRESENTATION_HANDLER_URI = "queryPresentation"; //$NON-NLS-1$

		/** The singleton of the service documents handler uri */
		public static final String SERVICE_DOCUMENTS_HANDLER_URI = ""; //$NON-NLS-1$

		/** The singleton of the schema handler uri */
		public static final String SCHEMA_HANDLER_URI = "schemas"; //$NON-NLS-1$

		/** The services document handler uri */
		public static final String SERVICES_HANDLER_URI = "services"; //$NON-NLS-1$

	}

	/**
	 * Method names are lower case, while HttpServletRequest.getMethod returns them in upper case
	 * (for example "GET"). Comparisons must therefore use equalsIgnoreCase.
	 */
	interface HTTP {

		public static final String GET = "get";

		public static final String HEAD = "head";

		public static final String POST = "post";

		public static final String PUT = "put";

		public static final String DELETE = "delete";

		/**
		 * HTTP header names are case-insensitive, so incoming headers should be looked up without
		 * relying on this capitalisation.
		 */
		public static final String LOCATION = "Location";

		/**
		 * INTERNAL_SERVER_ERROR is an autoboxed Integer, not a compile-time constant. Compare it
		 * with equals or intValue. The Integer cache only guarantees identical objects for -128 to
		 * 127, so == on two Integer objects holding 500 can be false.
		 */
		interface ERRORS {
			/** An internal server error */
			public static final Integer INTERNAL_SERVER_ERROR = 500;
		}

		/**
		 * A custom response header that carries the outcome separately from the status code.
		 */
		interface RESPONSE_PARAMS {

			interface HEADERS {

				/** The response status field since HTTP does not always allow for this information */
				public static final String SUCCESSFUL = "Successful"; // $NONNLS-$ //$NON-NLS-1$

			}

		}

		interface REQUEST_PARAMS {

			interface HEADERS {

				/** Header field identifying accepted encodings */
				public static final String ACCEPT_ENCODING = "Accept-Encoding";

				/** Header field identifying accepted content encodings */
				public static final String CONTENT_ENCODING = "Content-Encoding"; //$NON-NLS-1$

				/**
				 * Header names below are case-insensitive on the wire, like all HTTP header names.
				 */
				public static final String ACCEPT = "Accept"; //$NON-NLS-1$

				/** Header field idenifying the content language */
				public static final String CONTENT_LANGUAGE = "Content-Language"; //$NON-NLS-1$

				/** Header field identifying the timezone for the request */
				public static final String TIMEZONE = "Accept-Language"; //$NON-NLS-1$

			}

		}
	}

	interface LICENSE_CONSTANTS {
		/** The admin operation identifier used for license validation */
		public static final String ADMIN_OPERATION_ID = "com.ibm.epm.admin"; //$NON-NLS-1$
	}

	interface LINKS {

		/**
		 * The link type by which WBS element links reference a team area.
		 */
		public static final String WORKELELEMENT_TEAMAREA_LINK = "com.ibm.epm.work.linktype.teamarea"; //$NON-NLS-1$

		/**
		 * The link type for parent child links
		 */
		public static final String PARENT_CHILD_LINK = "com.ibm.team.workitem.linktype.parentworkitem"; //$NON-NLS-1$

        /**
         * The link type for project and risk associations
         */
        public static final String PROJECT_RISKS_LINK = "com.ibm.epm.risk.associated"; //$NON-NLS-1$
	}

	/**
	 * Request parameter names and file names used for metadata and schema lookups. Parameter names
	 * are matched exactly, so MODIFIED_SINCE must stay all lower case.
	 */
	interface METADATA_QUERY {

		public static final String METADATA = "metadata";

		public static final String SCHEMA = "schema";

        public static final String EXPAND = "expand";

		public static final String EXTENDED = "extended";

		public static final String MODIFIED_SINCE = "modifiedsince";

		public static final String WEBUI = "_webUI";

		/**
		 * The extension includes its leading dot, so a name is appended directly:
		 * COMMON_RESOURCE_FACTORY.EPM + SCHEMA_EXT gives "epm.xsd", the same as METADATA_XSD.
		 */
		public static final String SCHEMA_EXT = ".xsd";

		public static final String METADATA_XSD = "epm.xsd";
	}

	/**
	 * Process ids and process document types. Every document type shares the ".process.template"
	 * suffix, and types are told apart only by the leading token.
	 */
	interface PROCESS_DEFINITION_CONSTANTS {
		/** The epm process id */
		public static final String PROJECT_PROCESS_ID = "com.ibm.epm.projectProcess"; //$NON-NLS-1$

		/** The default project process name */
		public static final String PROJECT_PROCESS_NAME = "Project Management Process"; //$NON-NLS-1$

		/** The process document project type */
		public static final String PROJECT_PROCESS_TYPE = "project.process.template"; //$NON-NLS-1$

		/** The process document program type */
		public static final String PROGRAM_PROCESS_TYPE = "program.process.template"; //$NON-NLS-1$

		/**
		 * Another process document type that follows the same naming pattern as the project and
		 * program types.
		 */
		public static final String FOCALPOINT_PROCESS_TYPE = "focalpoint.process.template"; //$NON-NLS-1$

		public static final String MSP_PROCESS_TYPE = "msp.process.template"; //$NON-NLS-1$

		/** The admin process id */
		public static final String ADMIN_PROCESS_ID = "com.ibm.epm.adminProcess"; //$NON-NLS-1$

		/** The admin process name */
		public static final String ADMIN_PROCESS_NAME = "EPM Admin Process"; //$NON-NLS-1$

        /** The process definition element */
        public static final String PROCESS_DEFINITION = "processDefinition"; //$NON-NLS-1$

	}

	interface PROCESS_SPEC {
		/** The resource identifier for the number of work hours per day */
		public static final String ID_NO_OF_WORKING_HRS_IN_CONFIG_DATA = "com.ibm.team.apt.configuration.workResourcesSpecification"; //$NON-NLS-1$

		/**
		 * The default role identifier.
		 */
		public static final String DEFAULT_ROLE = "default"; //$NON-NLS-1$
	}

	/**
	 * UTF8 is the standard charset name, so it can be passed to String.getBytes, new
	 * String(byte[], String) or Charset.forName.
	 */
	interface PROCESS_SPEC_CONSTANTS {

		/** The encoding of the content which can be converted between xml and java objects */
		public static final String UTF8 = "UTF-8";

		/** The requested resource property for a list of leaf work items */
		public static final String LEAF_WORKITEMS = "leafWorkItems";

        /** The element name for a work item type */
        public static final String WORKITEM = "workitem"; //$NON-NLS-1$

        /** The attribute name for a work item type */
        public static final String WORKITEM_TYPE_ID_ATTR = "typeID"; //$NON-NLS-1$

        /** The workitem advisor id */
        public static final String WORKITEM_ADVISOR_ID = "com.ibm.epm.wbs.advisors.workitemAdvisor"; //$NON-NLS-1$

        /** The workitem participant id */
        public static final String WORKITEM_PARTICIPANT_ID = "com.ibm.epm.wbs.advisors.workitemParticipant"; //$NON-NLS-1$

        /** The project area precondition id */
        public static final String PA_PRECONDITION_ID = "com.ibm.epm.wbs.advisors.projectAreaAdvisor"; //$NON-NLS-1$

        /** The project area participant id */
        public static final String PA_FOLLOWUP_ACTION_ID = "com.ibm.epm.wbs.advisors.projectAreaParticipant"; //$NON-NLS-1$

        /** The preconditions element */
        public static final String PRECONDITIONS_ELEMENT = "preconditions"; //$NON-NLS-1$

        /** The follow-up-actions element */
        public static final String FOLLOW_UP_ELEMENT = "followup-actions"; //$NON-NLS-1$

        /** The precondition element */
        public static final String PRECONDITION_ELEMENT = "precondition"; //$NON-NLS-1$

        /** The id attribute */
        public static final String ID_ATTR = "id"; //$NON-NLS-1$

        /** The type attribute */
        public static final String TYPE = "type";

        /**
         * The work item types identifier.
         */
        public static final String WORK_ITEM_TYPES_ID = "com.ibm.team.workitem.configuration.workItemTypes"; //$NON-NLS-1$
	}

	/**
	 * Common query values.
	 *
	 */
	interface QUERY {

		/**
		 * Valid values for operations that can be performed on get queries on a scope.
		 *
		 */
		interface GET_QUERIES_OPERATIONS {

			/** Get queries for a user */
			public static final Integer FOR_OWNER = 0;

			/** Get queries for a scope item */
			public static final Integer SCOPED_QUERIES = 1;
		}

		/**
		 * Query parameters
		 *
		 */
		interface PARAMS {

			/** The uri of a resource to query for */
			public static final String RESOURCE_TYPE = "type";

			/** The attribute identifier */
			public static final String ATTRIBUTE_IDENTIFIER = "attributeIdentifier";

            /** A json representation of the query expression */
			public static final String JSON_EXPRESSION = "jsonExpression";

            /** A project area which must be supplied for work item queries */
            public static final String PROJECT_AREA_NAME = "projectArea";

			/** The name of the query */
			public static final String QUERY_NAME = "name";

			/** The description of the query */
			public static final String QUERY_DESCRIPTION = "description";

			/** The json representation result columns for a query */
			public static final String RESULT_COLUMNS = "resultColumns";

			/** The json representation of a headers for a query */
			public static final String HEADERS = "headers";

			/** The json representation of the columns the query is to be sorted on */
			public static final String SORT_COLUMNS = "sortColumns";

			/** The sort order. Either ascending or descending. */
			public static final String SORT_DIRECTIONS = "sortDirections";

			/** The contributors (user identifiers) which are also associated with this query */
			public static final String CONTRIBUTOR_ASSOCIATIONS = "contributorAssociations";

			/** The team areas which are also associated with this query */
			public static final String TEAMAREA_ASSOCIATIONS = "teamAreaAssociations";

			/** The query identifier */
			public static final String QUERY_ID = "queryId";

			/** The query owner identifier */
			public static final String OWNER_ID = "ownerId";

			/** The scope identifier of which the query is associated with */
			public static final String SCOPE_ITEM_ID = "scopeItemId";

			/** The operation for getQueries */
			public static final String GET_QUERIES_OPERATION = "operation";

			/** The execute paramter */
			public static final String EXECUTE_QUERY = "execute";

			/** The operation for query presentation */
			public static final String QUERY_PRESENTATION_OPERATION = "operation";
		}

		/**
		 * Query presentation
		 *
		 */
		interface QUERY_PRESENTATION_OPERATIONS {
			/** Query presentation */
			public static final Integer QUERY_PRESENTATION_FOR_RESOURCE = 0;

			/** Query presentation by id */
			public static final Integer QUERY_PRESENTATION_FOR_QUERY = 1;

			/** Values for an attribute */
			public static final Integer ATTRIBUTE_TREE_FOR_RESOURCE = 2;

			/** Values for an attribute using a query id */
			public static final Integer ATTRIBUTE_TREE_FOR_QUERY = 3;

			/** All values for an attribute */
			public static final Integer ALL_VALUES_FOR_ATTRIBUTE = 4;

			/**
			 * A filtered set of properties based on source request or workspace.
			 */
			public static final Integer PRESENTATION_FOR_ATTRIBUTE = 5;

		}

		/**
		 * Values for the RESOURCE_TYPE property.
		 *
		 */
		interface TYPES {

			/** Work items */
			public static final String WORKITEMS = "workitems";

		}
	}

	/**
	 * Every key after the first is CHECKER_TASK_COMPONENT_ID followed by a dot and a property
	 * name. For example, TIMEOUT_PERIOD is "SuspendedQueryChecker.timeOutPeriod". Renaming the
	 * component id renames all four keys, so configuration stored under the old names is no longer
	 * read.
	 */
	interface QUERY_RESULTS_PAGING {

		/** The suspended query checker task component id */
		public static final String CHECKER_TASK_COMPONENT_ID = "SuspendedQueryChecker"; //$NON-NLS-1$

		/** The property for the query checker timeout period */
		public static final String TIMEOUT_PERIOD = CHECKER_TASK_COMPONENT_ID + ".timeOutPeriod"; //$NON-NLS-1$

		/** The property for idenifying a forgotten query */
		public static final String FORGOTTEN_TIME = CHECKER_TASK_COMPONENT_ID + ".forgottenTime"; //$NON-NLS-1$

		/** The query paging enabled element identifier */
		public static final String PAGING_ENABLED = CHECKER_TASK_COMPONENT_ID + ".pagingEnabled"; //$NON-NLS-1$

		/** The default page length */
		public static final String PAGE_LENGTH = CHECKER_TASK_COMPONENT_ID + ".pageLength"; //$NON-NLS-1$

	}

	/**
	 * Common resource values.
	 *
	 */
	interface RESOURCE {

		/** String representation for the qname separator */
		public static final String QNAME_SEPARATOR = ":"; //$NON-NLS-1$

		/**
		 * Property name for a resource's own URI, kept apart from the resource "id" value below.
		 */
		public static final String SELF_URI = "selfuri";

		/** The redirect uri used after performing an action */
		public static final String REDIRECT_URI = "epmWeb";
		
		/** The ID of the resource */
		public static final String id = "id";
		
		public static final String REMOVE_TAG = "wbs_removed";

		/** Encoding types */
		interface ENCODINGS {

			/** Indicates no compression should be used */
			public static final String NO_COMPRESSION = "compress;q=0, gzip;q=0";

		}

		/** Content types */
		interface TYPE {

			/**
			 * Media type strings for Content-Type and Accept headers. An incoming value may carry
			 * parameters such as charset after a semicolon, so an exact string comparison against
			 * these can miss it.
			 */
			public static final String XML = "application/xml"; //$NON-NLS-1$

			/** JSON encoded content */
			public static final String JSON = "text/json"; //$NON-NLS-1$

			/** x-www-form encoding */
			public static final String URL_ENCODED = "application/x-www-form-urlencoded";
		}

	}

	/**
	 * Resource definition values.
	 *
	 */
	interface RESOURCE_DEFINITION {
		/** Link attribute type */
		public static final String LINK = "Link"; //$NON-NLS-1$

		/**
		 * Names used in the metadata schema that describe resource attributes. These are separate
		 * from the standard XML Schema names in XML_SCHEMA_DEFINITION.
		 */
		interface METADATA_SCHEMA_DEFINITION {

			/**
			 * USE holds one of the USE_RESTRICTION values. MANDATORY_FOR_CREATE_AND_DERIVED
			 * combines the meanings of MANDATORY_FOR_CREATE and DERIVED in one value, so a check
			 * for either flag alone must also accept it.
			 */
			interface ATTRIBUTES {

				/** The use attribute restrictions */
				interface USE_RESTRICTION {

					/** Indicates whether an attribute is mandatory for create */
					public static final String MANDATORY_FOR_CREATE = "requiredForCreate"; //$NON-NLS-1$

					/** Indicates whether an attibute is optional */
					public static final String OPTIONAL = "optional"; //$NON-NLS-1$

					/** Indicates whether an attribute can be ignored */
					public static final String DERIVED = "derived"; //$NON-NLS-1$

					/** Indicates whether an attribute is mandatory for create and derived */
					public static final String MANDATORY_FOR_CREATE_AND_DERIVED = "requiredForCreateAndDerived"; //$NON-NLS-1$

				}

				/** Identifies the 'use' property for an attrbiute */
				public static final String USE = "use"; //$NON-NLS-1$

				/**
				 * Metadata attribute that holds the display title of an attribute.
				 */
				public static final String TITLE = "title"; //$NON-NLS-1$

				/**
				 * Metadata attribute that marks whether an attribute's value may be changed.
				 */
				public static final String MUTABLE = "mutable"; //$NON-NLS-1$

				/** Identifies the 'extended' property for an attribute */
				public static final String EXTENDED = "extended"; //$NON-NLS-1$

			}

			/** Elements defined in the meta data schema */
			interface ELEMENTS {

				/** The resource element */
				public static final String RESOURCE = "resource"; //$NON-NLS-1$

				/** The link element */
				public static final String LINK = "link"; //$NON-NLS-1$

				/** The multi link element */
				public static final String MULTI_LINK = "multiLink"; //$NON-NLS-1$

				/** The link item element */
				public static final String LINK_ITEM = "linkItem"; //$NON-NLS-1$

			}
		}

		/** Name spaces and prefixes of common schemas and resources. */
		interface NAMESPACES {

			/** The w3 schema namespace */
			public static final String XMLSCHEMA = "http://www.w3.org/2001/XMLSchema"; //$NON-NLS-1$

			/** The base namespace uri for all resources */
			public static final String BASE = "http://schema.ibm.com/epm/resources/1.0"; //$NON-NLS-1$

			/** The meta data suffix for a resource */
			public static final String METADATA_SUFFIX = "Metadata"; //$NON-NLS-1$

			/** The namespace for the meta data schema */
			public static final String METADATA = BASE + "/" + METADATA_SUFFIX; //$NON-NLS-1$

			/** The collection suffix */
			public static final String COLLECTION = "Collection"; //$NON-NLS-1$

			/** The link collection suffix */
			public static final String LINK_COLLECTION = "LinkCollection"; //$NON-NLS-1$

		}

		/**
		 * Common xml values
		 *
		 */
		interface XML {

			/** xmlns constant to generate namespace mappings */
			public static final String XMLNS = "xmlns"; //$NON-NLS-1$

			/** Seperator between prefixes and qnames */
			public static final String SPLITTER = ":"; //$NON-NLS-1$

			/** Prefix for namespace definitions */
			public static final String XMLNS_PREFIX = XMLNS + SPLITTER;

			/** The target name space attribute */
			public static final String TARGET_NAMESPACE = "targetNamespace"; //$NON-NLS-1$

		}

		/**
		 * Local names defined by the W3C XML Schema language. They only take effect on elements in
		 * the NAMESPACES.XMLSCHEMA namespace, and they must keep the exact spelling and case the
		 * schema language uses.
		 */
		interface XML_SCHEMA_DEFINITION {

			interface ATTRIBUTES {

				/**
				 * The only non-numeric value XML Schema accepts for MAX_OCCURS.
				 */
				interface VALUES {

					/** Value indicating a property is unbounded */
					public static final String UNBOUNDED = "unbounded"; //$NON-NLS-1$
				}

				/** The name of an item */
				public static final String NAME = "name"; //$NON-NLS-1$

				/** The id of an item */
				public static final String ID = "id"; //$NON-NLS-1$

				/** The type of an element */
				public static final String TYPE = "type"; //$NON-NLS-1$

				/** The 'use' attribute property */
				public static final String USE = "use"; //$NON-NLS-1$

				/** Indicates the number of occurances for an attribute or element */
				public static final String MAX_OCCURS = "maxOccurs"; //$NON-NLS-1$

				/** Indicates the minimum number of occurances for an attrubute or element */
				public static final String MIN_OCCURS = "minOccurs"; //$NON-NLS-1$

				/** Identifies the base element */
				public static final String BASE = "base"; //$NON-NLS-1$

				/** The value for a restriction */
				public static final String VALUE = "value"; //$NON-NLS-1$

				/** The default attribute */
				public static final String DEFAULT = "default"; //$NON-NLS-1$

				/** The id of the extra namespace */
				public static final String NAMESPACE = "namespace"; //$NON-NLS-1$

				/** The location of the extra namespacse schema */
				public static final String SCHEMA_LOCATION = "schemaLocation"; //$NON-NLS-1$

				/** A reference to elsewhere in the schema tree */
				public static final String REF = "ref"; //$NON-NLS-1$

			}

			/** Elements defined in the xml schema */
			interface ELEMENTS {

				/** The schema element identifier */
				public static final String SCHEMA = "schema"; //$NON-NLS-1$

				/** Identifies the import element */
				public static final String IMPORT = "import"; //$NON-NLS-1$

				/** The element tag */
				public static final String ELEMENT = "element"; //$NON-NLS-1$

				/** The simple type element identifier */
				public static final String SIMPLE_TYPE = "simpleType"; //$NON-NLS-1$

				/** Identifies a complex type */
				public static final String COMPLEX_TYPE = "complexType"; //$NON-NLS-1$

				/** Identifies a complex content block */
				public static final String COMPLEX_CONTENT = "complexContent"; //$NON-NLS-1$

				/** Identifies an extension */
				public static final String EXTENSION = "extension"; //$NON-NLS-1$

				/** The sequence handling for an attribute */
				public static final String SEQUENCE = "sequence"; //$NON-NLS-1$

				/** The restriction element idenifier */
				public static final String RESTRICTION = "restriction";

				/** The value for a restriction */
				public static final String ENUMERATION = "enumeration";

				/** The definition of an attribute */
				public static final String ATTRIBUTE = "attribute";

				/** The definition of a group */
				public static final String GROUP = "group";

			}

			/** Different type for xml schema */
			interface TYPES {

				/** String type */
				public static final String STRING_TYPE = "string"; //$NON-NLS-1$

				/** Integer type */
				public static final String INTEGER_TYPE = "integer"; //$NON-NLS-1$

				/** Date type */
				public static final String DATE_TYPE = "date"; //$NON-NLS-1$
				
				/** Timestamp type */
				public static final String TIMESTAMP_TYPE = "dateTime";

				/** Decimal type */
				public static final String DECIMAL_TYPE = "decimal"; //$NON-NLS-1$

				/** Long type */
				public static final String LONG_TYPE = "long";

				/** Boolean type */
				public static final String BOOLEAN_TYPE = "boolean"; //$NON-NLS-1$

				/** Double type */
				public static final String DOUBLE_TYPE = "double";

				/** A uri type */
				public static final String ANYURI_TYPE = "anyURI"; //$NON-NLS-1$

				/**
				 * XML Schema built-in type names are case-sensitive. NMTOKEN is upper case and
				 * TIMESTAMP_TYPE is "dateTime", while the other types are lower case.
				 */
				public static final String NMTOKEN = "NMTOKEN";

			}
		}
	}

	/**
	 * Values used to for URL_ENCODED used in some http requests.
	 *
	 */
	interface URL_ENCODED_CONSTANTS {

		/** The colon */
		public static final String COLON = ":"; //$NON-NLS-1$

		/** Equal to */
		public static final String EQUAL_TO = "="; //$NON-NLS-1$

		/** A comma */
		public static final String COMMA = ","; //$NON-NLS-1$

		/** An addition value in a context */
		public static final String ADD = "add"; //$NON-NLS-1$

		/** A removal value in a context */
		public static final String DEL = "del"; //$NON-NLS-1$
	}

	/**
	 * Work item values.
	 *
	 */
	interface WORKITEM_CONSTANTS {

		/** The work item name. */
		public static final String NAME = "WorkItem";

		/** The sequence value attribute identifier. */
		public static final String SEQUENCE_VALUE_ATTRIBUTE = "rpcSequenceValue";
		
		/**
		 * The display label paired with SEQUENCE_VALUE_ATTRIBUTE. The label and the attribute id
		 * differ, so lookups by attribute id must use SEQUENCE_VALUE_ATTRIBUTE, not this value.
		 */
		public static final String SEQUENCE_VALUE_ATTRIBUTE_DISPLAY_NAME = "SequenceValue";

		/** Attribute types. */
		interface ATTRIBUTE_TYPES {

			/** String type. */
			public static final String STRING = "string";

			/** Integer type. */
			public static final String INTEGER = "integer";

			/** Long type. */
			public static final String LONG = "long";

			/** Boolean type. */
			public static final String BOOLEAN = "boolean";

			/** Timestamp type. */
			public static final String TIMESTAMP = "timestamp";
			
			/** Html type. */
			public static final String HTML = "html";

			/** Small string type. */
			public static final String SMALLSTRING = "smallString";

		}
	}

   /**
    * Display text shown to users, marked non-externalized so it is never replaced by a
    * translation.
    */
   public static final String PRODUCT_NAME = "IBM Rational Project Conductor"; //$NON-NLS-1$

}
