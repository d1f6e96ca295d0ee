// Stand-in for the game: a player or other character, with the animation it is playing (-1 for none).
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Actor
{
	private int animation = -1;
}
