// Stand-in for the host team server: parses and prints durations such as "1w 2d 3h 30m".
// Units: w (5 days), d (8 hours), h, m (minutes), s, ms; a bare number is milliseconds.
package com.ibm.team.workitem.common.model;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DurationFormat {
	private static final DurationFormat INSTANCE = new DurationFormat();
	private static final Pattern TOKEN = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(ms|w|d|h|m|s)?\\s*");
	private static final long S = 1000, M = 60 * S, H = 60 * M, D = 8 * H, W = 5 * D;

	public static DurationFormat getInstance() {
		return INSTANCE;
	}

	public Duration parse(String text) throws ParseException {
		String s = text == null ? "" : text.trim().toLowerCase();
		if (s.isEmpty()) {
			throw new ParseException(String.valueOf(text), 0);
		}
		Matcher m = TOKEN.matcher(s);
		long total = 0;
		int pos = 0;
		while (pos < s.length()) {
			if (!m.find(pos) || m.start() != pos) {
				throw new ParseException(text, pos);
			}
			double n = Double.parseDouble(m.group(1));
			String unit = m.group(2);
			long factor = unit == null || unit.equals("ms") ? 1 : unit.equals("w") ? W : unit.equals("d") ? D
					: unit.equals("h") ? H : unit.equals("m") ? M : S;
			total += Math.round(n * factor);
			pos = m.end();
		}
		return new Duration(total);
	}

	public String format(Duration duration) {
		long rest = duration.longValue();
		if (rest == 0) {
			return "0m";
		}
		StringBuilder b = new StringBuilder();
		long[] factors = { W, D, H, M, S, 1 };
		String[] units = { "w", "d", "h", "m", "s", "ms" };
		for (int i = 0; i < factors.length; i++) {
			if (rest >= factors[i]) {
				b.append(b.length() > 0 ? " " : "").append(rest / factors[i]).append(units[i]);
				rest %= factors[i];
			}
		}
		return b.toString();
	}
}
