// Stand-in for the host team server: a reference to stored content (bytes kept by IContentService).
package com.ibm.team.repository.common;

public interface IContent {
    UUID getContentId();

    String getContentType();

    String getCharacterEncoding();
}
