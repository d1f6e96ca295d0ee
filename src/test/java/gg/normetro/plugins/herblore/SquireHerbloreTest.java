/*
 * Drives the plug-in through the host stub: each test starts it with config settings and inventory
 * ids, posts game ticks, and checks the actions recorded in Item.SENT, the posted progress events,
 * the current task name or the overlay's lines. The test subscribes itself on the event bus to
 * collect progress, and resetGame clears the static game state the tests share.
 */
package gg.normetro.plugins.herblore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.inject.Injector;

import gg.normetro.client.HerbloreExample;

import herblore.task.HerbloreHerb;
import herblore.task.HerbloreMethod;
import herblore.task.HerblorePotion;
import herblore.task.HerbloreTaskProgressEvent;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.Item;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Production;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class SquireHerbloreTest
{
	/**
	 * The action sent when clean guam (249) is used on a vial of water (227).
	 */
	private static final String USE_GUAM_ON_VIAL = "useOn 249 -> 227";

	/**
	 * Progress events in posting order, one per change rather than one per tick.
	 */
	private final List<HerbloreTaskProgressEvent> posted = new ArrayList<>();

	private Injector injector;

	@BeforeEach
	void resetGame()
	{
		// These are static, so without the reset a test would see the previous test's actions, an
		// open dialog or a running animation.
		Item.SENT.clear();
		Production.setOpen(false);
		Players.getLocal().setAnimation(-1);
	}

	private void start(String... args)
	{
		injector = HerbloreExample.start(args);
		// Registered before any tick, so no progress is missed: the plug-in first posts on the
		// first tick.
		injector.getInstance(EventBus.class).register(this);
	}

	@Subscribe
	public void onProgress(HerbloreTaskProgressEvent event)
	{
		posted.add(event);
	}

	/**
	 * Posts game ticks and returns the actions sent during them.
	 */
	private List<String> tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			injector.getInstance(EventBus.class).post(new GameTick());
		}
		// Copied before clearing, so each call returns only the actions of its own ticks.
		List<String> sent = new ArrayList<>(Item.SENT);
		Item.SENT.clear();
		return sent;
	}

	private void set(String key, String value)
	{
		injector.getInstance(ConfigManager.class).setConfiguration("squireherblore", key, value);
	}

	@Test
	void cleansUpToPerTickGrimyHerbsOfTheChosenHerb()
	{
		// Only the three grimy guams (199) qualify, not 201, and perTick=2 limits the first tick
		// to two of them.
		start("method=CLEAN_HERBS", "herb=GUAM", "perTick=2", "199", "201", "199", "199");
		assertEquals(List.of("interact 199 ''", "interact 199 ''"), tick(1));
		assertEquals("Cleaning herbs", injector.getInstance(SquireHerblore.class).getManager().getCurrentTask());
	}

	@Test
	void makesUnfinishedPotions()
	{
		start("method=MAKE_UNF_POTS", "herb=GUAM", "249", "227");
		// The use comes on the seventh tick and the dialog answer only on the eighth, so seven
		// ticks show just the use.
		assertEquals(List.of(USE_GUAM_ON_VIAL), tick(7));
	}

	@Test
	void finishesPotions()
	{
		start("method=FINISH_POTS", "potion=PRAYER_POTION", "231", "99");
		assertEquals(List.of("useOn 99 -> 231"), tick(7));
	}

	@Test
	void allStagesCleanThenMakeUnfinishedThenFinish()
	{
		start("method=ALL_STAGES", "herb=GUAM", "potion=ATTACK_POTION", "199", "249", "227");
		assertEquals(List.of("interact 199 ''"), tick(1));
		// The stub game never changes the inventory after an action, so each stage's result is put
		// in by hand.
		Inventory.set(249, 227);
		// Ticks 2 to 8 hold both the use on tick 7 and the dialog answer on tick 8.
		assertEquals(List.of(USE_GUAM_ON_VIAL, "choosePreviousOption"), tick(7));
		Inventory.set(91, 221);
		assertEquals(List.of("useOn 91 -> 221"), tick(6));
	}

	@Test
	void allStagesAllHerbsTakeHerbAndPotionFromTheInventory()
	{
		// The configured guam and attack potion are overridden: 3004 belongs to SNAPDRAGON, whose
		// unfinished potion and 223 make SUPER_RESTORE.
		start("method=ALL_STAGES_ALL_HERBS", "herb=GUAM", "potion=ATTACK_POTION", "223", "3004");
		assertEquals(List.of("useOn 3004 -> 223"), tick(7));
		assertEquals(new HerbloreTaskProgressEvent(HerbloreMethod.FINISH_POTS, HerbloreHerb.SNAPDRAGON, HerblorePotion.SUPER_RESTORE), posted.get(0));
	}

	@Test
	void overlayShowsTheCurrentTaskUnlessThePaintIsDisabled()
	{
		start("method=CLEAN_HERBS", "disablePaint=true", "199");
		tick(1);
		OverlayPanel overlay = injector.getInstance(OverlayManager.class).getOverlays().get(0);
		Graphics2D graphics = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB).createGraphics();
		// With the paint disabled the overlay is expected to draw nothing and return null; after
		// the setting changes, the next render draws without a restart.
		assertNull(overlay.render(graphics));
		set("disablePaint", "false");
		overlay.render(graphics);
		// The third panel line; a line with an empty left text renders as a space followed by the
		// task name.
		assertEquals(" Cleaning herbs", overlay.getLines().get(2));
	}

	@Test
	void tasksIdleWhileTheMethodIsNotTheirsAndFollowConfigChanges()
	{
		start("method=CLEAN_HERBS", "herb=GUAM", "potion=ATTACK_POTION", "91", "221");
		// Holding attack potion ingredients while the method is CLEAN_HERBS sends nothing.
		assertEquals(List.of(), tick(7));
		set("method", "FINISH_POTS");
		Inventory.set(199);
		// A grimy herb is held but the method is FINISH_POTS, so nothing is sent; switching back
		// cleans on the very next tick, as the method is read each tick.
		assertEquals(List.of(), tick(1));
		set("method", "CLEAN_HERBS");
		assertEquals(List.of("interact 199 ''"), tick(1));
	}

	@Test
	void productionIsChosenThenWaitsSixTicksLongerWhileTheLocalPlayerAnimates()
	{
		start("method=MAKE_UNF_POTS", "herb=GUAM", "249", "227");
		// Six idle ticks, then the use on tick 7 and the dialog answer on tick 8.
		assertEquals(List.of(), tick(6));
		assertEquals(List.of(USE_GUAM_ON_VIAL), tick(1));
		assertEquals(List.of("choosePreviousOption"), tick(1));
		Actor other = new Actor();
		other.setAnimation(899);
		// Another actor's animation does not delay the next use, which still follows five idle
		// ticks.
		injector.getInstance(EventBus.class).post(new AnimationChanged(other));
		assertEquals(List.of(), tick(5));
		assertEquals(List.of(USE_GUAM_ON_VIAL, "choosePreviousOption"), tick(2));
		tick(4);
		// Without this, the next use would come on tick 21; the local player animating keeps ticks
		// 20 and 21 empty.
		Players.getLocal().setAnimation(899);
		injector.getInstance(EventBus.class).post(new AnimationChanged(Players.getLocal()));
		assertEquals(List.of(), tick(2));
	}

	@Test
	void finishingWithNoIngredientHeldDoesNothing()
	{
		start("method=FINISH_POTS", "potion=ATTACK_POTION", "227");
		// Only a vial of water is held, neither ingredient of the attack potion, so no action is
		// sent.
		assertEquals(List.of(), tick(7));
	}

	@Test
	void progressIsPostedOnlyWhenItChanges()
	{
		start("method=FINISH_POTS", "herb=GUAM", "potion=ATTACK_POTION");
		// Three unchanged ticks post once; changing the herb posts once more, even though the
		// method and the empty inventory stay the same.
		tick(3);
		set("herb", "RANARR");
		tick(2);
		assertEquals(List.of(new HerbloreTaskProgressEvent(HerbloreMethod.FINISH_POTS, HerbloreHerb.GUAM, HerblorePotion.ATTACK_POTION),
			new HerbloreTaskProgressEvent(HerbloreMethod.FINISH_POTS, HerbloreHerb.RANARR, HerblorePotion.ATTACK_POTION)), posted);
	}
}
