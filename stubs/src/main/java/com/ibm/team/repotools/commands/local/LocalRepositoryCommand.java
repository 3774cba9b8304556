// Stand-in for the host team server: base of the repository-tool commands that run inside the server process.
package com.ibm.team.repotools.commands.local;

import com.ibm.team.repository.common.LogFactory;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.service.IContributorService;
import com.ibm.team.repository.service.AbstractService;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * run(parameters) hands the command its parameters and calls execute; the command signs in (as
 * the epm.user system property's user, default ADMIN) with login and out with logout.
 */
public abstract class LocalRepositoryCommand {
	private final Log log = LogFactory.getLog(getClass().getName());
	private final Map<String, String> parameters = new HashMap<>();
	private String userId;

	/** The command's work; its result is the command's exit status. */
	protected abstract int execute() throws Exception;

	public int run(Map<String, String> commandParameters) throws Exception {
		parameters.clear();
		parameters.putAll(commandParameters);
		return execute();
	}

	protected String getParameter(String name) {
		return parameters.get(name);
	}

	protected void login() throws TeamRepositoryException {
		String user = System.getProperty(AbstractService.USER_PROPERTY, "ADMIN"); //$NON-NLS-1$
		IContributorService contributorService = AbstractService.findService(IContributorService.class);
		if (contributorService == null) {
			throw new TeamRepositoryException("The repository is not running"); //$NON-NLS-1$
		}
		if (contributorService.fetchContributorByUserId(user) == null) {
			throw new TeamRepositoryException("Unknown user " + user); //$NON-NLS-1$
		}
		userId = user;
		logInfo("Logged in as " + user); //$NON-NLS-1$
	}

	protected void logout() {
		if (userId != null) {
			logInfo("Logged out " + userId); //$NON-NLS-1$
			userId = null;
		}
	}

	protected void logInfo(String message) {
		log.info(message);
	}

	protected void logError(String message) {
		log.error(message);
	}
}
