/*
 * Automates potion making by using one inventory item on another and then confirming the
 * production dialog. A tick counter advances on every game tick. lastActionTick is stamped when
 * the dialog is confirmed or when the local player plays any animation other than -1. For the six
 * ticks after that stamp, performStep returns true only on the stamped tick itself. After that,
 * makeItems chooses a source and target item based on the current stage. Herb and potion start
 * from the config, stage starts null, and all three are replaced by settings events.
 */
package herblore.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import net.runelite.api.Item;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Production;

@TaskDesc(name = "Making potions", register = true)
public class PotionMakingTask extends HerbloreTask
{
    /**
     * Null until the first settings event, and with a null stage makeItems finds no items and
     * returns false.
     */
    private HerbloreMethod stage;
    private HerblorePotion potion;
    private HerbloreHerb recipe;
    private int lastActionTick;
    private int tick;

    private static boolean isNonZero(int value) {
        return value!= 0;
    }

    private static boolean isNotNull(Object value) {
        return (value != null);
    }

    private static boolean isSame(Object a, Object b) {
        return (a == b);
    }

    private static boolean isLessThan(int a, int b) {
        return (a < b);
    }

    private static boolean isNull(Object a) {
        return (a == null);
    }

    private static boolean isEqual(int a, int b) {
        return (a == b);
    }

    private static boolean isNotSame(Object a, Object b) {
        return (a != b);
    }

    private static boolean isNotEqual(int a, int b) {
        return (a != b);
    }

    /**
     * Index 1 holds 0 (false), index 2 holds 1 (true and the tick step), index 5 holds 6 (the wait
     * window), index 6 holds the target item id for unfinished pots, and index 7 holds -1.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants      = new int[8];
        constants[0]   = 4;
        constants[1]   = 0;
        constants[2]   = 1;
        constants[3]   = 2;
        constants[4]   = 3;
        constants[5]   = 6;
        constants[6]   = 227;
        constants[7]   = -1;
    }

    @Subscribe
    public void onGameTick(final GameTick event)
    {
        this.tick += constants[2];
    }

    @Override
    public boolean performStep()
    {
        if (isNonZero(Production.isOpen() ? 1 : 0))
        {
            // Confirming here and stamping the tick starts the wait window, so the following steps
            // do not trigger another use-on.
            Production.choosePreviousOption();
            lastActionTick = tick;
            return constants[2] != 0;
        }

        // Shortly after the last action, only report activity on the tick of the action itself
        if (isLessThan((this.tick - lastActionTick), constants[5]))
        {
            // Example with lastActionTick 10: tick 10 returns true, ticks 11 to 15 return false,
            // and at tick 16 the difference is 6 and control falls through to makeItems.
            return ((isEqual(tick, lastActionTick) ? constants[2] : constants[1]) & 1) != 0;
        }

        return this.makeItems();
    }

    @Subscribe
    public void onAnimationChanged(final AnimationChanged event)
    {
        if (isNotSame(event.getActor(), Players.getLocal()))
        {
            return;
        }

        // Each new non-idle animation moves the stamp forward, so the window stays open while the
        // player keeps animating.
        if (isNotEqual(event.getActor().getAnimation(), constants[7]))
        {
            lastActionTick = tick;
        }
    }

    private boolean makeItems()
    {
        Item source = null;
        Item target = null;
        if (isSame(stage, HerbloreMethod.MAKE_UNF_POTS))
        {
            source = Inventory.getFirst(recipe.getPrimaryId());
            target = Inventory.getFirst(constants[6]);
        }
        else if (isSame(stage, HerbloreMethod.FINISH_POTS))
        {
            // Each herb ingredient overwrites source, even with null, so only the lookup for the
            // last herb in key-set order counts.
            for (final int itemId : potion.getIngredients().keySet())
            {
                final HerbloreHerb herb = HerbloreHerb.forId(itemId);
                if (isNull(herb))
                {
                    continue;
                }

                source = Inventory.getFirst(herb.getPrimaryId(), herb.getSecondaryId());
            }

            if (isNull(source))
            {
                // If no herb was matched, any ingredient id is used, and an empty ingredient map
                // searches for -1.
                source = Inventory.getFirst(potion.getIngredients().keySet().stream().findAny().orElse(constants[7]));
            }

            final Item item = source;
            if (isNull(item))
            {
                return constants[1] != 0;
            }
            // Pick another ingredient of the potion to combine with the first one
            target = Inventory.getFirst(candidate -> potion.getIngredients().keySet().stream().filter(ingredientId -> isNotEqual(ingredientId, item.getId())).anyMatch(ingredientId -> isEqual(ingredientId, candidate.getId())));
        }


        // Both items must be present, otherwise nothing is used and the step reports no progress.
        if (isNotNull(source) && (!isNull(target)))
        {
            source.useOn(target);
            return constants[2] != 0;
        }

        return constants[1] != 0;
    }

    @Inject
    public PotionMakingTask(final SquireHerblore plugin, final HerbloreConfig config)
    {
        super(plugin, config, HerbloreMethod.MAKE_UNF_POTS, HerbloreMethod.FINISH_POTS, HerbloreMethod.ALL_STAGES, HerbloreMethod.ALL_STAGES_ALL_HERBS);
        // Only herb and potion are taken from the config here, and stage waits for a settings
        // event.
        recipe = config.herb();
        potion = config.potion();
    }

    @Subscribe
    public void onSettingsChanged(final HerbloreTaskProgressEvent event)
    {
        stage = event.getMethod();
        potion = event.getPotion();
        recipe = event.getHerb();
    }
}
