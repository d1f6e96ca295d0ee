/*
 * Plug-in that, on start, hands the cleaning and potion-making tasks to the task manager and adds
 * an info-box overlay. On each game tick it works out the current progress from the config and the
 * inventory, posts it on the event bus only when it differs from the last one, and then lets the
 * manager run. shutDown removes the overlay and clears the tasks.
 */
package gg.normetro.plugins.herblore;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.plugins.herblore.overlay.HerbloreInfoBox;

import herblore.task.CleanHerbsTask;
import herblore.task.HerbloreHerb;
import herblore.task.HerbloreMethod;
import herblore.task.HerblorePotion;
import herblore.task.HerbloreTaskProgressEvent;
import herblore.task.PotionMakingTask;

import java.time.Instant;
import java.util.Arrays;

import lombok.Getter;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(name = "Squire Herblore")
public class SquireHerblore extends Plugin
{
	/**
	 * Item id of the vial of water, which the clean herb is used on to make an unfinished potion.
	 */
	private static final int VIAL_OF_WATER = 227;

	@Inject
	private Injector injector;

	@Inject
	private EventBus eventBus;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private HerbloreConfig config;

	@Getter
	@Inject
	private TaskManager manager;

	@Getter
	private Instant started;

	private HerbloreInfoBox infoBox;

	/**
	 * Reset to null in startUp so the first tick always posts, since equals with null is false.
	 */
	private HerbloreTaskProgressEvent lastProgress;

	@Provides
	HerbloreConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(HerbloreConfig.class);
	}

	@Override
	public void startUp()
	{
		started = Instant.now();
		lastProgress = null;
		// Added in this order, so each tick the manager offers the cleaning task a step before the
		// potion task.
		manager.add(injector.getInstance(CleanHerbsTask.class), injector.getInstance(PotionMakingTask.class));
		infoBox = injector.getInstance(HerbloreInfoBox.class);
		overlayManager.add(infoBox);
	}

	@Override
	public void shutDown()
	{
		overlayManager.remove(infoBox);
		manager.clear();
	}

	public boolean isPaintDisabled()
	{
		return config.disablePaint();
	}

	@Subscribe
	public void onGameTick(GameTick tick)
	{
		HerbloreTaskProgressEvent progress = progress();
		if (!progress.equals(lastProgress))
		{
			lastProgress = progress;
			eventBus.post(progress);
		}
		// Progress is posted before any task runs, so subscribers see this tick's stage before a
		// task acts on it.
		manager.run();
	}

	/**
	 * Works out the stage, herb and potion from the config and what the inventory holds.
	 */
	private HerbloreTaskProgressEvent progress()
	{
		HerbloreMethod method = config.method();
		HerbloreHerb herb = config.herb();
		HerblorePotion potion = config.potion();
		// Picks the first herb, in enum order, whose clean herb or unfinished potion is held;
		// grimy herbs are not checked. Holding 3004 gives SNAPDRAGON. If nothing matches, the
		// configured herb and potion stay.
		if (method == HerbloreMethod.ALL_STAGES_ALL_HERBS)
		{
			HerbloreHerb held = Arrays.stream(HerbloreHerb.values())
				.filter(h -> Inventory.getFirst(h.getPrimaryId(), h.getSecondaryId()) != null)
				.findFirst().orElse(null);
			if (held != null)
			{
				herb = held;
				// The first potion whose ingredients include that herb's unfinished potion, else
				// the configured one; for SNAPDRAGON (3004) this is SUPER_RESTORE.
				potion = Arrays.stream(HerblorePotion.values())
					.filter(p -> p.getIngredients().containsKey(held.getSecondaryId()))
					.findFirst().orElse(potion);
			}
		}

		switch (method)
		{
			case ALL_STAGES:
			case ALL_STAGES_ALL_HERBS:
				// Holding both the clean herb and a vial of water makes the unfinished stage next;
				// anything else, even an empty inventory, gives FINISH_POTS, so these two methods
				// never report CLEAN_HERBS.
				boolean unfinished = Inventory.getFirst(herb.getPrimaryId()) != null && Inventory.getFirst(VIAL_OF_WATER) != null;
				return new HerbloreTaskProgressEvent(unfinished ? HerbloreMethod.MAKE_UNF_POTS : HerbloreMethod.FINISH_POTS, herb, potion);
			default:
				return new HerbloreTaskProgressEvent(method, herb, potion);
		}
	}
}
