// Stand-in for the host team server: HTTP helpers; the media types the transport knows.
package com.ibm.team.repository.common.transport;

public class HttpUtil {
	public enum MediaType {
		XML("application/xml", "text/xml"), //$NON-NLS-1$ //$NON-NLS-2$
		JSON("text/json", "application/json"); //$NON-NLS-1$ //$NON-NLS-2$

		private final String[] names;

		MediaType(String... names) {
			this.names = names;
		}

		/**
		 * The media type of the first entry of a content type or Accept value that names one,
		 * parameters ignored; null when none does.
		 */
		public static MediaType fromString(String value) {
			if (value == null) {
				return null;
			}
			for (String entry : value.split(",")) { //$NON-NLS-1$
				String name = entry.split(";")[0].trim(); //$NON-NLS-1$
				for (MediaType type : values()) {
					for (String typeName : type.names) {
						if (typeName.equalsIgnoreCase(name)) {
							return type;
						}
					}
				}
			}
			return null;
		}

		@Override
		public String toString() {
			return names[0];
		}
	}
}
