package com.brironex.javaex.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Writes and reads whole text contents; IOException goes to the caller.
 */
public class ContentIO {

	/**
	 * Writes all of the data and flushes it, leaving the writer open.
	 */
	public static void write(BufferedWriter writer, String data) throws IOException {
		writer.write(data);
		writer.flush();
	}

	/**
	 * The writer is closed only after a successful write; if write throws, it stays open.
	 */
	public static void writeAndClose(BufferedWriter writer, String data) throws IOException {
		write(writer, data);
		writer.close();
	}

	/**
	 * Reads up to the end of the stream, line breaks kept, leaving the reader open.
	 */
	public static String read(BufferedReader reader) throws IOException {
		StringBuilder sBuilder = new StringBuilder();
		char[] buffer = new char[4096];
		int length;

		// Appends only the chars just read, because the buffer's tail can still hold an earlier,
		// longer read.
		while ((length = reader.read(buffer)) != -1) {
			sBuilder.append(buffer, 0, length);
		}
		return sBuilder.toString();
	}

	public static String readAndClose(BufferedReader reader) throws IOException {
		// The reader is closed even when read throws, and the IOException still reaches the
		// caller.
		try {
			return read(reader);
		} finally {
			reader.close();
		}
	}
}
