package tejas.number.base.converter;

class learn
{
	/**
	 * Value in decimal of a number in the given base, with digits 0-9 then A-Z in either case.
	 * Decimal points are not supported, so the part from the point on is removed. A digit not
	 * valid in the base, or a value beyond int, throws NumberFormatException.
	 */
	public String any2decimal(String number, int base)
	{
		// Only the first point counts, so "7.4.1" becomes "7".
		if(number.indexOf('.') != -1)
			number = number.substring(0, number.indexOf('.'));
		// Input starting with the point leaves an empty string, which also throws.
		return Integer.toString( Integer.parseInt( number, base ));
	}
}
