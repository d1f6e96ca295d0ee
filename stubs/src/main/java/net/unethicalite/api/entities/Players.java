// Stand-in for the game: the players, of which only the local one is called for.
package net.unethicalite.api.entities;

import lombok.Getter;

import net.runelite.api.Actor;

public class Players
{
	@Getter
	private static final Actor local = new Actor();
}
