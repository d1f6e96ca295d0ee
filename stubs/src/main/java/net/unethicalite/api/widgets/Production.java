// Stand-in for the game: the dialog that asks what to make when one item is used on another.
package net.unethicalite.api.widgets;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Item;

public class Production
{
	@Getter
	@Setter
	private static boolean open;

	/**
	 * Makes what was made last time, which closes the dialog.
	 */
	public static void choosePreviousOption()
	{
		Item.SENT.add("choosePreviousOption");
		open = false;
	}
}
