// Stand-in for the game: the local player's inventory, holding what the host put in it.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.runelite.api.Item;

public class Inventory
{
	/**
	 * Items stay until set again; actions here never remove or change them, unlike the game.
	 */
	private static final List<Item> items = new ArrayList<>();

	public static void set(int... ids)
	{
		items.clear();
		IntStream.of(ids).mapToObj(Item::new).forEach(items::add);
	}

	public static List<Item> getAll(int... ids)
	{
		return items.stream().filter(hasId(ids)).collect(Collectors.toList());
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(hasId(ids));
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return items.stream().filter(filter).findFirst().orElse(null);
	}

	private static Predicate<Item> hasId(int... ids)
	{
		return item -> IntStream.of(ids).anyMatch(id -> id == item.getId());
	}
}
