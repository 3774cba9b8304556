/*
 * Derives resource and schema locations from the repository URL: a ResourceLocator pairs a link's
 * related href with that URL, and schema URLs are built under its path.
 */
package com.ibm.epm.component.transport.internal;

import com.ibm.epm.component.transport.EPMException;
import com.ibm.epm.component.transport.IEPMResourceLocationService;
import com.ibm.epm.resource.dto.model.Link;
import com.ibm.team.repository.service.AbstractService;

import java.net.URI;
import java.net.URISyntaxException;

public class EPMResourceLocationService extends AbstractService implements IEPMResourceLocationService {
    
    /**
     * 
     * @note This method is thread safe.
     *       The only object that is modified is the newly created 
     *       ResourceLocator object.
     */
    @Override
    public ResourceLocator getResourceLocator(Link link) throws EPMException {
        
        return new ResourceLocator(toRelatedURI(link), getRepositoryURL());
    }
    
    @Override
    public String getSchemaURL(String schemaLocation) throws EPMException {

        try {
            // Only the path is rebuilt; scheme, user info, host and port are copied, and query and
            // fragment are dropped. A path of /repo with location a.xsd gives
            // /repo/epm/schemas/a.xsd.
            URI repoURI = new URI(getRepositoryURL());
            String url = repoURI.getPath();
            
            if (!url.endsWith("/")) {
                // if url does not end with /, add one.
                url += "/";
            }
            url += "epm/schemas/" + schemaLocation;
            
            URI schemaURI = new URI(repoURI.getScheme(), repoURI.getUserInfo(), 
                    repoURI.getHost(), repoURI.getPort(), url, null, null);
            
            return schemaURI.toString();
        } catch (URISyntaxException e) {

            // A malformed repository URL or schema URI surfaces as an EPMException wrapping the
            // URISyntaxException.
            throw new EPMException(e);
        }
    }    
    
    private String toRelatedURI(Link link) throws EPMException {
        return link.getRelatedHref();
    }

}
