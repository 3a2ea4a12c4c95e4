import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step run after aapt: aapt1 always makes attr type 1, while the checked-in R.java has
 * array = 0x7f01xxxx and attr = 0x7f02xxxx. This swaps type ids 1 and 2 in the apk's
 * resources.arsc (their names in the type-name pool and the id byte of their typeSpec and type
 * chunks), writes the chunks back in ascending id order, and stores every entry uncompressed.
 */
public class SwapTypes
{
	public static void main(String[] args) throws IOException
	{
		// The archive is read fully into memory and then rewritten in place at the same path.
		Path apk = Path.of(args[0]);
		// Insertion order keeps the entries in the apk's original order when written back.
		Map<String, byte[]> entries = new LinkedHashMap<>();
		try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk)))
		{
			for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry())
				entries.put(e.getName(), in.readAllBytes());
		}
		// swap edits this array in place, so the map already holds the changed bytes.
		swap(entries.get("resources.arsc"));
		try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk)))
		{
			for (Map.Entry<String, byte[]> e : entries.entrySet())
			{
				ZipEntry z = new ZipEntry(e.getKey());
				CRC32 crc = new CRC32();
				crc.update(e.getValue());
				// A STORED entry needs its size and CRC set before putNextEntry, or
				// ZipOutputStream throws.
				z.setMethod(ZipEntry.STORED);
				z.setSize(e.getValue().length);
				z.setCrc(crc.getValue());
				out.putNextEntry(z);
				out.write(e.getValue());
			}
		}
	}

	static void swap(byte[] arsc)
	{
		ByteBuffer b = ByteBuffer.wrap(arsc).order(ByteOrder.LITTLE_ENDIAN);
		// The table header is followed by the global string pool, and then by the one package.
		int pkg = b.getShort(2);
		// Header size is the short at byte 2 and chunk size is the int at byte 4, so this skips
		// the global string pool.
		pkg += b.getInt(pkg + 4);
		int end = pkg + b.getInt(pkg + 4);

		// Type names are indexed by id - 1: swap the offsets of the first two.
		int typeStrings = pkg + b.getInt(pkg + 268);
		// The string pool's offset array starts right after its header.
		int offsets = typeStrings + b.getShort(typeStrings + 2);
		int first = b.getInt(offsets);
		b.putInt(offsets, b.getInt(offsets + 4));
		b.putInt(offsets + 4, first);

		// The typeSpec and type chunks follow the key-name pool, each with its type id at byte 8.
		int keyStrings = pkg + b.getInt(pkg + 276);
		int start = keyStrings + b.getInt(keyStrings + 4);
		List<byte[]> chunks = new ArrayList<>();
		for (int at = start; at < end; at += b.getInt(at + 4))
		{
			byte[] chunk = Arrays.copyOfRange(arsc, at, at + b.getInt(at + 4));
			// 3 - 1 = 2 and 3 - 2 = 1, so only ids 1 and 2 trade places.
			if (chunk[8] == 1 || chunk[8] == 2)
				chunk[8] = (byte) (3 - chunk[8]);
			chunks.add(chunk);
		}
		// List.sort is stable, so each typeSpec stays ahead of its own type chunks.
		chunks.sort(Comparator.comparingInt(chunk -> chunk[8]));
		for (byte[] chunk : chunks)
		{
			// Total length is unchanged, so the chunks refill exactly the span from start to end.
			System.arraycopy(chunk, 0, arsc, start, chunk.length);
			start += chunk.length;
		}
	}
}
