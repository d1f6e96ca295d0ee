/*
 * Settings stored under the squireherblore group: the stage to run, the herb and potion it works
 * on, how many herbs to clean per tick and whether to hide the overlay. Each method's body is the
 * value returned while nothing is stored for its key.
 */
package gg.normetro.plugins.herblore;

import herblore.task.HerbloreHerb;
import herblore.task.HerbloreMethod;
import herblore.task.HerblorePotion;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squireherblore")
public interface HerbloreConfig extends Config
{
	@ConfigItem(keyName = "method", name = "Method", description = "What to make")
	default HerbloreMethod method()
	{
		return HerbloreMethod.CLEAN_HERBS;
	}

	@ConfigItem(keyName = "herb", name = "Herb", description = "The herb to clean and make unfinished potions of")
	default HerbloreHerb herb()
	{
		return HerbloreHerb.GUAM;
	}

	@ConfigItem(keyName = "potion", name = "Potion", description = "The potion to finish")
	default HerblorePotion potion()
	{
		return HerblorePotion.ATTACK_POTION;
	}

	/**
	 * An upper bound on grimy herbs cleaned in one tick; with 2 and three grimy guams held, two
	 * are cleaned on the first tick.
	 */
	@ConfigItem(keyName = "perTick", name = "Herbs per tick", description = "How many herbs to clean each tick")
	default int perTick()
	{
		return 1;
	}

	@ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Hides the overlay")
	default boolean disablePaint()
	{
		return false;
	}
}
