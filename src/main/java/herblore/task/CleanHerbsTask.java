/*
 * Cleans grimy herbs of the configured type, as a herblore task enabled for the clean-herbs,
 * all-stages and all-herbs methods. Each step fetches every inventory item with the herb's grimy
 * id and sends the same action string to at most perTick of them. The step returns false once no
 * grimy herb remains, which tells the caller no step was performed. The action string is decoded
 * into a one-slot table by a static block that must fill the integer table first.
 */
package herblore.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Cleaning herbs")
public class CleanHerbsTask extends HerbloreTask
{

	@Inject
	public CleanHerbsTask(SquireHerblore herblore, HerbloreConfig config)
	{
		// The three methods passed here are the only config values for which HerbloreTask.run
		// calls performStep.
		super(herblore, config, HerbloreMethod.CLEAN_HERBS, HerbloreMethod.ALL_STAGES, HerbloreMethod.ALL_STAGES_ALL_HERBS);
	}

	@Override
	public boolean performStep()
	{
		int herbId = getConfig().herb().getGrimyId();
		List<Item> items = Inventory.getAll(herbId);

		if (isNonZero(items.isEmpty() ? 1 : 0))
		{
			// intConstants[1] is 0, so this returns false: nothing left to clean.
			return intConstants[1] != 0;
		}

		// Interacts with min(perTick, count) items, e.g. perTick 3 with 5 herbs gives 3
		// interactions, with 2 herbs gives 2; the bound is recomputed on every pass.
		for (int i = intConstants[1]; isLessThan(i, Math.min(getConfig().perTick(),
			items.size())); ++i)
		{
			items.get(i).interact(stringConstants[intConstants[1]]);
		}
		// intConstants[2] is 1, so this returns true.
		return intConstants[2] != 0;
	}

	static
	{
		initInts();
		initStrings();
	}

	private static void initInts()
	{
		intConstants = new int[4];
		intConstants[0] = 3;
		intConstants[1] = 0;
		intConstants[2] = 1;
		intConstants[3] = 2;
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}

	private static String decodeXor(String encoded, String key)
	{
		// Base64-decodes to UTF-8 and XORs each character with the key cycled by position modulo
		// its length.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] chars = key.toCharArray();
		int keyIndex = intConstants[1];
		char[] charArray = encoded.toCharArray();
		int j = charArray.length;
		int i = intConstants[1];
		while (isLessThan(i, j))
		{
			char c = charArray[i];
			stringBuilder.append((char) (c ^ chars[keyIndex % chars.length]));
			++keyIndex;
			++i;
		}
		return String.valueOf(stringBuilder);
	}

	private static boolean isLessThan(int i, int j)
	{
		return i < j;
	}

	private static void initStrings()
	{
		// Sized by intConstants[2], which is 1, so only slot 0 exists.
		stringConstants = new String[intConstants[2]];
		stringConstants[intConstants[1]] = decodeXor("", "");
	}

	private static int[] intConstants;
	private static String[] stringConstants;
}
