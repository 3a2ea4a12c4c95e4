package tejas.number.base.converter;

class custom
{
	/**
	 * The number written in the given base, 2 to 36, with digits 0-9 then A-Z.
	 */
	public String convert(int number, int base)
	{
		// A base outside 2 to 36 gives decimal, and a negative number keeps its minus sign.
		return Integer.toString( number, base ).toUpperCase();
	}
}
