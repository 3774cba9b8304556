package com.ibm.epm.rpcdata;

import com.ibm.epm.component.service.IEPMService;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.transport.services.TeamServiceRegistry;
import com.ibm.team.repotools.commands.local.LocalRepositoryCommand;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;

/**
 * Repository command that logs in, parses the XML file named by "fromFile" and passes the document
 * to CreateRPCData; the status it returns is the result of that call.
 */
public class CreateRPCDataCommand extends LocalRepositoryCommand {

	public static final String SERVER_URI_LOCAL = "local://com.ibm.epm.admin";  //$NON-NLS-1$
	
	private static final String FROM_FILE = "fromFile";  //$NON-NLS-1$

	private IEPMService epmService;
	

	/**
	 * Returns the parameter for "fromFile".
	 */
	private String getFromFile() {
		return getParameter(FROM_FILE);
	}
	
	/**
	 * Get the EPM service
	 * @throws TeamRepositoryException 
	 */
	private void getEPMService() throws TeamRepositoryException 
	{

		epmService = (IEPMService)TeamServiceRegistry.INSTANCE.getService(IEPMService.class);
		if (epmService == null) {
			String message = "Unable to get EPM service";   //$NON-NLS-1$
			throw new TeamRepositoryException(message);
		}
	}
	

	@SuppressWarnings("resource")
	@Override
	protected int execute() throws Exception {
		
		// Stays 2 when any step before create throws, because exceptions are logged here rather
		// than rethrown.
		int status = 2;
		try {
			login();		// get repository login

			try {
				// a failure here is printed and ends processing
				getEPMService();
			} catch (Throwable t) {
				System.out.println("got throwable"+t.getMessage());
				throw t;
			}
			
			// Get path of XML file
			String filename =  getFromFile();

			// Boolean.valueOf gives false when the property is unset, so the file is then read
			// from the local file system and must exist.
			boolean internal = Boolean.valueOf(System.getProperty("com.ibm.team.repotools.rcp.startInternal"));  //$NON-NLS-1$
			if (!internal) 
			{
				File file = new File(filename);
				if (!file.exists())
					throw new IllegalArgumentException("file does not exist");  //$NON-NLS-1$
			}

			// Create the document from the file
			Document doc = null;
			if (internal)
			{
				// In internal mode the name is a path inside the com.ibm.epm.data bundle, e.g.
				// "data.xml" opens "resources/data.xml"; false means no path variable
				// substitution.
				String pathFile = "resources/"+filename;
				try (InputStream is = FileLocator.openStream(Platform.getBundle("com.ibm.epm.data"), new Path(pathFile), false)) { //$NON-NLS-1$
					doc = createDoc(is);
				}
			}
			else
			{
				try (FileInputStream fileInputStream = new FileInputStream(filename)) {
					doc = createDoc(fileInputStream);
				}
			}
			// Take doc and create a repo
			CreateRPCData repodata = new CreateRPCData(this, epmService);
			status = repodata.create(doc);

		
		} catch (Exception e) {
			logErr("Exception:  " + e.getMessage());
		} finally {
			// Runs even when login, parsing or create threw.
			logout();		// Logout 
		}

		return status;
	}

	

	/**
	 * converts the file input stream to Document
	 * @param fileInputStream InputStream 
	 * @return Document
	 * @throws Exception 
	 */
	private Document createDoc(InputStream fileInputStream) throws Exception {
		
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);  //$NON-NLS-1$
		docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);  //$NON-NLS-1$
		// XInclude elements are not processed and entity references stay as nodes instead of being
		// expanded.
		docBuilderFactory.setXIncludeAware(false);
		docBuilderFactory.setExpandEntityReferences(false);
	
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		return docBuilder.parse(fileInputStream);
	
	}

	
	/* 
	 * public wrappers for the inherited logging methods
	 */
	public void logMessage(String message) {
		this.logInfo(message);	
	}
	public void logErr(String message) {
		this.logError(message);
	}

	
}
