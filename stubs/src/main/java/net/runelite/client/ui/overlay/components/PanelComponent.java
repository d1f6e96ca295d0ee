// Stand-in for the client's overlay components: a panel that draws its children as lines of text.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
public class PanelComponent
{
	@Getter
	private final List<Object> children = new ArrayList<>();

	/**
	 * The space left, above, right and below the lines.
	 */
	private Rectangle border = new Rectangle();

	private Dimension preferredSize = new Dimension();

	public Dimension render(Graphics2D graphics)
	{
		FontMetrics metrics = graphics.getFontMetrics();
		int width = preferredSize.width;
		int y = border.y;
		for (Object child : children)
		{
			String line = child.toString();
			y += metrics.getHeight();
			graphics.drawString(line, border.x, y - metrics.getDescent());
			width = Math.max(width, border.x + metrics.stringWidth(line) + border.width);
		}
		return new Dimension(width, Math.max(preferredSize.height, y + border.height));
	}
}
