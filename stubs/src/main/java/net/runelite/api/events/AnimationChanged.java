// Stand-in for the game: posted by the client when an actor's animation changes.
package net.runelite.api.events;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.Actor;

@Getter
@RequiredArgsConstructor
public class AnimationChanged
{
	private final Actor actor;
}
