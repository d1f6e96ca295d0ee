// Stand-in for the client's overlay components: a line with a left and a right text.
package net.runelite.client.ui.overlay.components;

import java.util.Objects;

import lombok.Builder;

@Builder
public class LineComponent
{
	private final String left;

	private final String right;

	@Override
	public String toString()
	{
		return Objects.toString(left, "") + " " + Objects.toString(right, "");
	}
}
