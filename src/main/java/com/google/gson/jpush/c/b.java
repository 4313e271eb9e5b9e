/*
 * Rewrites a reader's pending peek code in place. A reader of type h hands the work to its own
 * o(). Any other reader first fills a zero code through access$4700, then has 13, 12 and 14
 * changed to 9, 8 and 10. Any other code throws an IllegalStateException whose text joins z
 * fragments with details from the reader.
 */
package com.google.gson.jpush.c;

import com.google.gson.jpush.a.a.h;
import com.google.gson.jpush.a.u_2;

final class b extends u_2 {
	
	@Override
	public final void a(a reader) {
		if (reader instanceof h) {
			((h) reader).o();
		} else {
			int peeked = reader.i;
			// Zero means no code is cached yet, so one is computed before the mapping; for
			// example, if it comes back as 12, i ends at 8.
			if (peeked == 0) {
				peeked = a.access$4700(reader);
			}
			if (peeked == 13) {
				reader.i = 9;
			} else if (peeked == 12) {
				reader.i = 8;
			} else {
				if (peeked != 14) {
					// The message uses z[3], f(), z[0], access$5500, z[2], u(), z[1], q() in that
					// order, so the z entries are not read in index order.
					throw new IllegalStateException(new StringBuilder().append(
							z[3])
							.append(reader.f())
							.append(z[0])
							.append(a.access$5500(reader))
							.append(z[2])
							.append(reader.u()).append(z[1])
							.append(reader.q()).toString());
				}
				reader.i = 10;
			}
		}
	}
	
	private static final String[] z;

	// Decodes the encoded message fragments into z, one character per pass
	static {
		String[] strings = new String[4];
		String string = "";
		int step = -1;
		String[] result = strings;
		int index = 0;
		outer: while (true) {
			char[] chars = string.toCharArray();
			int length = chars.length;
			int pos;
			int skipDecode;
			if (length <= 1) {
				pos = 0;
				skipDecode = 0;
			} else {
				pos = 0;
				skipDecode = 1;
			}
			while (true) {
				if (skipDecode == 0) {
					int keyIndex = pos;
					char[] buffer = chars;
					while (true) {
						char c = buffer[pos];
						int d;
						// Each character is XORed with one of five values, chosen by its position
						// mod 5.
						switch (keyIndex % 5) {
						case 0:
							d = 5;
							break;
						case 1:
							d = 87;
							break;
						case 2:
							d = 32;
							break;
						case 3:
							d = 97;
							break;
						default:
							d = 89;
							break;
						}
						buffer[pos] = (char) (d ^ c);
						pos = keyIndex + 1;
						if (length != 0) {
							break;
						}
						buffer = chars;
						keyIndex = pos;
						pos = length;
					}
					skipDecode = 1;
					continue;
				}
				if (length <= pos) {
					String key = new String(chars).intern();
					// The step moves -1, 0, 1, 2, so slots 0 to 3 of the array fill in turn, and z
					// is assigned only after slot 3 is stored.
					switch (step) {
					case 0:
						strings[index] = key;
						string = "";
						index = 2;
						strings = result;
						step = 1;
						continue outer;
					case 1:
						strings[index] = key;
						index = 3;
						strings = result;
						string = "";
						step = 2;
						continue outer;
					case 2:
						strings[index] = key;
						z = result;
						break outer;
					default:
						strings[index] = key;
						string = "";
						index = 1;
						strings = result;
						step = 0;
						continue outer;
					}
				}
				skipDecode = 0;
			}
		}
	}

}
