/*
 * Reads a line-based dictionary from the given stream, or from the kfmt.dat asset when the stream
 * is null. Each line is stored under the text before its first colon, with the whole line kept as
 * the definition. An IOException while opening or reading leaves entries null, and the reader and
 * stream are closed when they were opened.
 */
package com.cm.base.infoc.base;

import android.content.Context;
import android.text.TextUtils;

import com.cm.base.infoc.data.DictEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import unnamed.SdkLogger;

public final class KfmtLoader {
	HashMap<String, DictEntry> entries;

	public KfmtLoader(Context context, InputStream inputStream) {
		BufferedReader bufferedReader = null;
		try {
			if (inputStream == null) {
				inputStream = context.getAssets().open("kfmt.dat");
			}
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			parseLines(bufferedReader);
		} catch (IOException e) {
			this.entries = null;
		} finally {
			try {
				if (bufferedReader != null) {
					bufferedReader.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				SdkLogger.printException(e);
			}
		}
	}

	private void parseLines(BufferedReader bufferedReader) throws IOException {
		this.entries = new HashMap<>();
		while (true) {
			String readLine = bufferedReader.readLine();
			if (readLine == null) {
				break;
			}
			// Empty lines and lines without a colon are skipped with an error log, and a repeated
			// name replaces the earlier entry, e.g. a:1 then a:2 keeps a:2.
			if (!TextUtils.isEmpty(readLine) && readLine.contains(":")) {
				String substring = readLine.substring(0, readLine.indexOf(":"));
				DictEntry dictEntry = new DictEntry();
				dictEntry.name = substring;
				dictEntry.definition = readLine;
				this.entries.put(substring, dictEntry);
			} else {
				SdkLogger.error("kfmt.dat 文件可能被篡改，请检查");
			}
		}
	}
}
