// Stand-in for the host team server: the licence check. Its implementation refuses every licence.
package com.ibm.team.repository.common;

public interface ILicenseService {
    /** Throws LicenseNotGrantedException unless the current user holds the licence id. */
    void assertLicense(String licenseId) throws LicenseNotGrantedException;

    /** One entry per id, same order: null or "" when granted, else the reason it is not. */
    String[] checkLicenses(String[] licenseIds);
}
