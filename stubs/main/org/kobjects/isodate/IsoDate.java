// Stand-in for the kobjects library's IsoDate (no registry reached here serves it): reads an XML Schema
// date-time ("2015-01-01T10:20:30", optional fraction and offset; a bare date is read at midnight).
package org.kobjects.isodate;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

public class IsoDate
{
	public static final int DATE_TIME = 3;

	/**
	 * type is ignored, so every text is read as a date-time; kobjects reads a date or a time alone
	 * when type asks for it.
	 */
	public static Date stringToDate(String text, int type)
	{
		String s = text.trim();
		if (s.indexOf('T') < 0)
			s += "T00:00:00";
		TemporalAccessor t = DateTimeFormatter.ISO_DATE_TIME.parseBest(s, OffsetDateTime::from, LocalDateTime::from);
		return Date.from(t instanceof OffsetDateTime ? ((OffsetDateTime)t).toInstant() : ((LocalDateTime)t).atZone(ZoneId.systemDefault()).toInstant());
	}
}
