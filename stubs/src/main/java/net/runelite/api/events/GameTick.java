// Stand-in for the game: posted by the client once a game tick.
package net.runelite.api.events;

public class GameTick
{
}
