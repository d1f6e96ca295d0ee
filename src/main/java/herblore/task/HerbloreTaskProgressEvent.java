/*
 * Holds a method, herb and potion as an immutable value, with equality and hashing over all three
 * fields. equals and hashCode use the same fields, and a null field equals only a null field, so
 * two events built from equal parts collide in hash-based collections. The constants table
 * supplies the true/false results and the hash multiplier and null substitute, and must be filled
 * by the static block first.
 */
package herblore.task;

/**
 * An event which signifies task progress.
 */
public final class HerbloreTaskProgressEvent
{

	private final HerbloreMethod method;

	private final HerbloreHerb herb;

	private final HerblorePotion potion;

	static
	{
		initConstants();
	}

	private static boolean isZero(int i)
	{
		return i == 0;
	}

	public HerbloreMethod getMethod()
	{
		return this.method;
	}

	private static boolean isNotNull(Object object)
	{
		return object != null;
	}

	@Override
	public boolean equals(Object o)
	{
		if (isSameRef(o, this))
		{
			return constants[0] != 0;
		}
		// Also rejects null, since instanceof is false for null.
		if (isZero(o instanceof HerbloreTaskProgressEvent ? 1 : 0))
		{
			return constants[1] != 0;
		}
		HerbloreTaskProgressEvent other = (HerbloreTaskProgressEvent) o;
		Object this$method = this.getMethod();
		Object other$method = other.getMethod();
		// A null method matches only a null method; otherwise the method's own equals decides.
		if (isNull(this$method))
		{
			if (isNotNull(other$method))
			{
				return constants[1] != 0;
			}
		}
		else if (isZero(this$method.equals(other$method) ? 1 : 0))
		{
			return constants[1] != 0;
		}
		Object this$herb = this.getHerb();
		Object other$herb = other.getHerb();
		if (isNull(this$herb))
		{
			if (isNotNull(other$herb))
			{
				return constants[1] != 0;
			}
		}
		else if (isZero(this$herb.equals(other$herb) ? 1 : 0))
		{
			return constants[1] != 0;
		}
		Object this$potion = this.getPotion();
		Object other$potion = other.getPotion();
		if (isNull(this$potion))
		{
			if (other$potion != null)
			{
				return constants[1] != 0;
			}
		}
		else if (isZero(this$potion.equals(other$potion) ? 1 : 0))
		{
			return constants[1] != 0;
		}
		return constants[0] != 0;
	}

	@Override
	public String toString()
	{
		return "HerbloreTaskProgressEvent(method=" + this.getMethod() + ", herb=" + this.getHerb() + ", potion=" + this.getPotion() + ")";
	}

	private static boolean isNull(Object object)
	{
		return object == null;
	}

	public HerbloreTaskProgressEvent(HerbloreMethod method, HerbloreHerb herb, HerblorePotion potion)
	{
		this.method = method;
		this.herb = herb;
		this.potion = potion;
	}

	private static boolean isSameRef(Object o, Object object)
	{
		return o == object;
	}

	public HerbloreHerb getHerb()
	{
		return this.herb;
	}

	@Override
	public int hashCode()
	{
		// Starts at 1, then for each field multiplies by 59 and adds the field hash or 43 for
		// null; all-null gives ((1*59+43)*59+43)*59+43 = 357642.
		int result = constants[0];
		Object $method = this.getMethod();
		result = result * constants[2] + (isNull($method) ? constants[3] : $method.hashCode());
		Object $herb = this.getHerb();
		result = result * constants[2] + (isNull($herb) ? constants[3] : $herb.hashCode());
		Object $potion = this.getPotion();
		result = result * constants[2] + (isNull($potion) ? constants[3] : $potion.hashCode());
		return result;
	}

	public HerblorePotion getPotion()
	{
		return this.potion;
	}

	private static void initConstants()
	{
		// Slot 0 (1) serves as true and the hash seed, slot 1 (0) as false, slot 2 (59) as the
		// multiplier and slot 3 (43) as the null hash.
		constants = new int[4];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = 59;
		constants[3] = 43;
	}

	private static int[] constants;

}
