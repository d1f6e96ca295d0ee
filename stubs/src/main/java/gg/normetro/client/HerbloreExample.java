// The host's part, as the client does it for a plug-in: makes and starts the plug-in, posts game
// ticks and draws its overlay. Arguments: key=value settings of the config, and the item ids that the
// inventory holds.
package gg.normetro.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import net.runelite.api.Item;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.items.Inventory;

public class HerbloreExample
{
	private static final int TICKS = 15;

	public static void main(String[] args) throws IOException
	{
		Injector injector = start(args);
		SquireHerblore plugin = injector.getInstance(SquireHerblore.class);
		for (int tick = 1; tick <= TICKS; tick++)
		{
			injector.getInstance(EventBus.class).post(new GameTick());
			System.out.println("tick " + tick + ": " + plugin.getManager().getCurrentTask() + " " + Item.SENT);
			Item.SENT.clear();
		}

		BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		for (OverlayPanel overlay : injector.getInstance(OverlayManager.class).getOverlays())
		{
			Dimension size = overlay.render(graphics);
			if (size != null)
			{
				File file = new File("target/overlay.png");
				ImageIO.write(image.getSubimage(0, 0, size.width, size.height), "png", file);
				System.out.println("overlay at " + overlay.getPosition() + " drawn to " + file + ": " + overlay.getLines());
			}
		}
	}

	/**
	 * Makes the plug-in as the client does, sets the config and the inventory from the arguments,
	 * registers the plug-in on the event bus and starts it.
	 */
	public static Injector start(String... args)
	{
		SquireHerblore plugin = new SquireHerblore();
		Injector injector = Guice.createInjector(binder ->
		{
			binder.bind(SquireHerblore.class).toInstance(plugin);
			binder.install(plugin);
		});
		String group = HerbloreConfig.class.getAnnotation(ConfigGroup.class).value();
		for (String arg : args)
		{
			if (arg.contains("="))
			{
				String[] setting = arg.split("=", 2);
				injector.getInstance(ConfigManager.class).setConfiguration(group, setting[0], setting[1]);
			}
		}
		Inventory.set(Arrays.stream(args).filter(arg -> !arg.contains("=")).mapToInt(Integer::parseInt).toArray());
		injector.getInstance(EventBus.class).register(plugin);
		plugin.startUp();
		return injector;
	}
}
