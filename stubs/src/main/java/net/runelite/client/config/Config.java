// Stand-in for the client's config: the type of a plug-in's config interface.
package net.runelite.client.config;

public interface Config
{
}
