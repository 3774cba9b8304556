// Stand-in for the host team server: the licence service; no licence is ever granted.
package com.ibm.team.repository.common.internal;

import com.ibm.team.repository.common.ILicenseService;
import com.ibm.team.repository.common.LicenseNotGrantedException;
import com.ibm.team.repository.service.AbstractService;

/**
 * The stand-in holds no licences, so every check refuses; nothing (setting, key, date) changes that.
 */
public class LicenseService extends AbstractService implements ILicenseService {
	public void assertLicense(String licenseId) throws LicenseNotGrantedException {
		throw new LicenseNotGrantedException(reason(licenseId));
	}

	public String[] checkLicenses(String[] licenseIds) {
		String[] reasons = new String[licenseIds.length];
		for (int i = 0; i < licenseIds.length; i++) {
			reasons[i] = reason(licenseIds[i]);
		}
		return reasons;
	}

	private String reason(String licenseId) {
		return "The licence " + licenseId + " is not granted: this server holds no licences"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
