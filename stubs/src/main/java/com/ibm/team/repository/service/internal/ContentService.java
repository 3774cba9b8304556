// Stand-in for the host team server: IContentService keeping content bytes in memory by content id.
package com.ibm.team.repository.service.internal;

import com.ibm.team.repository.common.IContent;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.LineDelimiter;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.repository.common.utils.HashCode;
import com.ibm.team.repository.service.AbstractService;
import com.ibm.team.repository.service.IContentService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class ContentService extends AbstractService implements IContentService {

	/**
	 * Contents are kept only in this static map for the life of the JVM, where the server keeps
	 * them in its database.
	 */
	private static final Map<UUID, byte[]> CONTENTS = new HashMap<UUID, byte[]>();

	/**
	 * The line delimiter and predecessor content id are ignored here, and the bytes are stored
	 * unchanged.
	 */
	public IContent storeContent3(String contentType, String characterEncoding, LineDelimiter lineDelimiter,
			InputStream contents, long length, UUID predecessorContentId, HashCode hash) throws TeamRepositoryException {
		byte[] bytes;
		try {
			bytes = contents.readNBytes((int) length);
			if (hash != null && !hash.equals(HashCode.createHashCode(new ByteArrayInputStream(bytes)))) {
				throw new TeamRepositoryException("Content does not match its hash"); //$NON-NLS-1$
			}
		} catch (IOException e) {
			throw new TeamRepositoryException(e);
		}
		Content content = new Content(UUID.generate(), contentType, characterEncoding);
		synchronized (CONTENTS) {
			CONTENTS.put(content.contentId, bytes);
		}
		return content;
	}

	public void retrieveContent(IContent content, OutputStream stream) throws TeamRepositoryException {
		byte[] bytes;
		synchronized (CONTENTS) {
			bytes = CONTENTS.get(content.getContentId());
		}
		if (bytes == null) {
			throw new ItemNotFoundException("Content not found: " + content.getContentId()); //$NON-NLS-1$
		}
		try {
			stream.write(bytes);
		} catch (IOException e) {
			throw new TeamRepositoryException(e);
		}
	}

	private static final class Content implements IContent, java.io.Serializable {
		private static final long serialVersionUID = 1L;
		final UUID contentId;
		private final String contentType;
		private final String characterEncoding;

		Content(UUID contentId, String contentType, String characterEncoding) {
			this.contentId = contentId;
			this.contentType = contentType;
			this.characterEncoding = characterEncoding;
		}

		public UUID getContentId() {
			return contentId;
		}

		public String getContentType() {
			return contentType;
		}

		public String getCharacterEncoding() {
			return characterEncoding;
		}
	}
}
