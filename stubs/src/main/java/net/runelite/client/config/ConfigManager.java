// Stand-in for the client's config manager: stores settings and answers a config interface from them.
package net.runelite.client.config;

import com.google.inject.Singleton;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Singleton
public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();

	public void setConfiguration(String group, String key, String value)
	{
		values.put(group + "." + key, value);
	}

	/**
	 * Returns the config interface, each method answering the stored value, else its default.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
		{
			String value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			if (value == null)
			{
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			Class<?> returnType = method.getReturnType();
			if (returnType.isEnum())
			{
				return Enum.valueOf((Class<Enum>) returnType, value);
			}
			if (returnType == int.class)
			{
				return Integer.parseInt(value);
			}
			if (returnType == boolean.class)
			{
				return Boolean.parseBoolean(value);
			}
			return value;
		});
	}
}
