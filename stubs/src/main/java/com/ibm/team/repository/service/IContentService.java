// Stand-in for the host team server: stores and returns content (bytes with a content type and encoding).
package com.ibm.team.repository.service;

import com.ibm.team.repository.common.IContent;
import com.ibm.team.repository.common.LineDelimiter;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.utils.HashCode;

import java.io.InputStream;
import java.io.OutputStream;

public interface IContentService {

	/**
	 * Stores length bytes of the stream as new content (a new content id; the given one names the
	 * content it replaces and may be null); the hash, when given, must match the bytes.
	 */
	IContent storeContent3(String contentType, String characterEncoding, LineDelimiter lineDelimiter,
			InputStream contents, long length, UUID predecessorContentId, HashCode hash) throws TeamRepositoryException;

	/** Writes the stored bytes to the stream. */
	void retrieveContent(IContent content, OutputStream stream) throws TeamRepositoryException;
}
