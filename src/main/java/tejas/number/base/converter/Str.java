/*
 * Holds every base form of one converted number, plus an error code.
 */
package tejas.number.base.converter;

class Str{
	String bin,oct,dec,hex,bcd,fracbin,fracdec,fracoct,frachex,intebin,inteoct,intehex,intedec;
	int error;
}
