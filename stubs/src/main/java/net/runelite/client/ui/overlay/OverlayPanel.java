// Stand-in for the client's overlays: an overlay that draws a panel of components, filled anew each frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel
{
	protected final PanelComponent panelComponent = new PanelComponent();

	@Getter
	@Setter
	private OverlayPosition position;

	/**
	 * The lines drawn in the last frame.
	 */
	@Getter
	private List<String> lines = List.of();

	public Dimension render(Graphics2D graphics)
	{
		Dimension dimension = panelComponent.render(graphics);
		lines = panelComponent.getChildren().stream().map(Object::toString).collect(Collectors.toList());
		panelComponent.getChildren().clear();
		return dimension;
	}
}
