/*
 * Checks convert.ns on fractional inputs, where the second argument picks the input system (1
 * binary, 2 octal, 3 decimal, 4 hexadecimal, as the values show), and BCD.bcd2dec on a fraction
 * and on an invalid group.
 */
package tejas.number.base.converter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertTest
{
	convert cv = new convert();
	BCD bcd = new BCD();

	@Test
	public void convertsFractionOfEachBase()
	{
		Str oct = cv.ns("7.4", 2);
		assertEquals("0.5", oct.fracdec);
		assertEquals("0.100000000000", oct.fracbin);
		assertEquals("0111.0101", oct.bcd);
		assertEquals("0101.0101", cv.ns("101.1", 1).bcd);
		Str dec = cv.ns("10.75", 3);
		assertEquals("0.600000000000", dec.fracoct);
		assertEquals("0.C00000000000", dec.frachex);
		Str hex = cv.ns("A.C", 4);
		assertEquals("0.75", hex.fracdec);
		assertEquals("00010000.01110101", hex.bcd);
		assertEquals("0.75", cv.ns("A.c", 4).fracdec);
	}

	@Test
	public void decodesBcdFraction()
	{
		assertEquals("5.4", bcd.bcd2dec("101.01"));
		// 1100 is twelve, above nine, so this group is rejected.
		assertEquals("Not valid BCD number", bcd.bcd2dec("0001.1100"));
	}
}
