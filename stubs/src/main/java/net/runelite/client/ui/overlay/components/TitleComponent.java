// Stand-in for the client's overlay components: a title line.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.Objects;

import lombok.Builder;

@Builder
public class TitleComponent
{
	private final String text;

	private final Color color;

	@Override
	public String toString()
	{
		return Objects.toString(text, "");
	}
}
