// Stand-in for the game: an item in the inventory. The actions it sends go to the game, which here
// only records them in SENT, for the host to read.
package net.runelite.api;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.unethicalite.api.widgets.Production;

@RequiredArgsConstructor
public class Item
{
	public static final List<String> SENT = new ArrayList<>();

	@Getter
	private final int id;

	public void interact(String action)
	{
		SENT.add("interact " + id + " '" + action + "'");
	}

	/**
	 * Uses this item on another, which opens the game's production dialog.
	 */
	public void useOn(Item target)
	{
		SENT.add("useOn " + id + " -> " + target.getId());
		Production.setOpen(true);
	}
}
