// Stand-in for the client's helpers: formats a duration.
package net.unethicalite.api.commons;

import java.time.Duration;

public class Time
{
	/**
	 * @return the duration as hours:minutes:seconds
	 */
	public static String format(Duration duration)
	{
		return String.format("%02d:%02d:%02d", duration.toHours(), duration.toMinutesPart(), duration.toSecondsPart());
	}
}
